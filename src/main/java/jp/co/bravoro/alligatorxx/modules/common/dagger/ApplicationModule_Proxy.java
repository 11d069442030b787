/*
 * Lets code outside this package create an ApplicationModule, whose class is package-private.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

public final class ApplicationModule_Proxy {
  private ApplicationModule_Proxy() {
  }

  public static ApplicationModule newInstance() {
    return new ApplicationModule();
  }
}
