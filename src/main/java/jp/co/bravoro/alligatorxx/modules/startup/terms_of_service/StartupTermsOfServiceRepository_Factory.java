/*
 * Supplies StartupTermsOfServiceRepository instances to Dagger. It has no dependencies, so get()
 * forwards to newInstance, which constructs a new repository on every call.
 */
package jp.co.bravoro.alligatorxx.modules.startup.terms_of_service;

import dagger.internal.Factory;

public final class StartupTermsOfServiceRepository_Factory implements Factory<StartupTermsOfServiceRepository> {
  @Override
  public StartupTermsOfServiceRepository get() {
    return newInstance();
  }

  public static StartupTermsOfServiceRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StartupTermsOfServiceRepository newInstance() {
    return new StartupTermsOfServiceRepository();
  }

  /**
   * Lazy holder: the JVM builds the one shared factory the first time create() reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final StartupTermsOfServiceRepository_Factory INSTANCE = new StartupTermsOfServiceRepository_Factory();
  }
}
