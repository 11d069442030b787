/*
 * Wraps KeyModule.provide in a stateless Factory<Boolean>; get boxes the value that the static
 * provide forwards from the module.
 */
package jp.co.bravoro.alligatorxx.modules.startup.advertisement;

import dagger.internal.Factory;

public final class StartupAdvertisementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StartupAdvertisementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StartupAdvertisementViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating INSTANCE until create is first called, and JVM class
   * initialisation makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final StartupAdvertisementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StartupAdvertisementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
