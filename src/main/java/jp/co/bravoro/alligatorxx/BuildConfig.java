/**
 * Automatically generated file. DO NOT MODIFY
 */
package jp.co.bravoro.alligatorxx;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "jp.co.bravoro.alligatorxx";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
