package jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.presentation;

import dagger.internal.Factory;

/**
 * Exposes KeyModule's constant true as a Dagger Factory. Because the factory holds no state,
 * create() returns one shared instance.
 */
public final class HowlingSensitiveMaskViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HowlingSensitiveMaskViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HowlingSensitiveMaskViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the shared instance until create() first touches it. JVM
   * class initialization runs that creation once, even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final HowlingSensitiveMaskViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HowlingSensitiveMaskViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
