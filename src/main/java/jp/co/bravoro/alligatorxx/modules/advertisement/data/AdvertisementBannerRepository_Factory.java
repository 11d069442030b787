/*
 * Supplies AdvertisementBannerRepository objects to Dagger; get delegates to newInstance, so every
 * call builds a fresh repository with no arguments.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement.data;

import dagger.internal.Factory;

public final class AdvertisementBannerRepository_Factory implements Factory<AdvertisementBannerRepository> {
  @Override
  public AdvertisementBannerRepository get() {
    return newInstance();
  }

  public static AdvertisementBannerRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdvertisementBannerRepository newInstance() {
    return new AdvertisementBannerRepository();
  }

  /**
   * The holder class defers building the single shared factory until create first reads INSTANCE,
   * relying on JVM class initialization to run that setup once.
   */
  private static final class InstanceHolder {
    private static final AdvertisementBannerRepository_Factory INSTANCE = new AdvertisementBannerRepository_Factory();
  }
}
