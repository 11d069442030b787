/*
 * Provides the key-set marker from KeyModule as a Boolean through one shared factory instance.
 */
package jp.co.bravoro.alligatorxx.modules.advertisements.presentation;

import dagger.internal.Factory;

public final class AdvertisementsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AdvertisementsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AdvertisementsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating the shared instance until create first touches it, and class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final AdvertisementsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdvertisementsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
