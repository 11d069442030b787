/*
 * Produces StartupAdvertisementRepository instances, which need no dependencies, so the factory
 * holds no state and create returns one shared instance.
 */
package jp.co.bravoro.alligatorxx.modules.startup.advertisement;

import dagger.internal.Factory;

public final class StartupAdvertisementRepository_Factory implements Factory<StartupAdvertisementRepository> {
  @Override
  public StartupAdvertisementRepository get() {
    // Every call constructs a new repository; the factory itself adds no caching.
    return newInstance();
  }

  public static StartupAdvertisementRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StartupAdvertisementRepository newInstance() {
    return new StartupAdvertisementRepository();
  }

  private static final class InstanceHolder {
    private static final StartupAdvertisementRepository_Factory INSTANCE = new StartupAdvertisementRepository_Factory();
  }
}
