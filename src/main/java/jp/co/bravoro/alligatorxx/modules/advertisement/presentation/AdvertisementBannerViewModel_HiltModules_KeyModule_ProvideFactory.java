/*
 * Exposes KeyModule.provide as a Dagger factory so the key-set entry for
 * AdvertisementBannerViewModel can be supplied; get boxes the constant true returned by provide,
 * and create returns one shared instance from the lazily initialized holder class.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement.presentation;

import dagger.internal.Factory;

public final class AdvertisementBannerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AdvertisementBannerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AdvertisementBannerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AdvertisementBannerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdvertisementBannerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
