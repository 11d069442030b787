/*
 * Wraps KeyModule.provide for AdvertisementRecruitViewModel in a Dagger Factory; get returns the
 * constant true, boxed to Boolean, and create always returns the same factory, created lazily on
 * first access through the nested holder class.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement_recruit.presentation;

import dagger.internal.Factory;

public final class AdvertisementRecruitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AdvertisementRecruitViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AdvertisementRecruitViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AdvertisementRecruitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdvertisementRecruitViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
