/*
 * Supplies the AdvertiseRecruitViewModel key-set entry as a Dagger factory, with both get and
 * provide deferring to KeyModule.provide. The factory has no state, so create always returns one
 * shared instance, held in a nested class that is initialized on first access.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement_recruit;

import dagger.internal.Factory;

public final class AdvertiseRecruitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AdvertiseRecruitViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AdvertiseRecruitViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AdvertiseRecruitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdvertiseRecruitViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
