/*
 * Supplies StartupInformationRepository instances to Dagger. The repository takes no arguments, so
 * get() just forwards to newInstance, which builds a new repository on each call.
 */
package jp.co.bravoro.alligatorxx.modules.startup.information;

import dagger.internal.Factory;

public final class StartupInformationRepository_Factory implements Factory<StartupInformationRepository> {
  @Override
  public StartupInformationRepository get() {
    return newInstance();
  }

  public static StartupInformationRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StartupInformationRepository newInstance() {
    return new StartupInformationRepository();
  }

  /**
   * Lazy holder: the JVM creates the one shared factory when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final StartupInformationRepository_Factory INSTANCE = new StartupInformationRepository_Factory();
  }
}
