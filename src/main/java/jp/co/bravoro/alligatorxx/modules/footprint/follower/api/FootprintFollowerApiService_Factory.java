/*
 * Builds FootprintFollowerApiService from a FootprintFollowerApi obtained through a provider. The
 * constructor and create() only keep the provider. get() resolves it and calls newInstance, which
 * constructs a new service on every call without a null check.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follower.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FootprintFollowerApiService_Factory implements Factory<FootprintFollowerApiService> {
  private final Provider<FootprintFollowerApi> footprintFollowerApiProvider;

  public FootprintFollowerApiService_Factory(
      Provider<FootprintFollowerApi> footprintFollowerApiProvider) {
    this.footprintFollowerApiProvider = footprintFollowerApiProvider;
  }

  @Override
  public FootprintFollowerApiService get() {
    // The API is looked up on every call, so any sharing of it depends on the provider.
    return newInstance(footprintFollowerApiProvider.get());
  }

  public static FootprintFollowerApiService_Factory create(
      Provider<FootprintFollowerApi> footprintFollowerApiProvider) {
    return new FootprintFollowerApiService_Factory(footprintFollowerApiProvider);
  }

  public static FootprintFollowerApiService newInstance(FootprintFollowerApi footprintFollowerApi) {
    return new FootprintFollowerApiService(footprintFollowerApi);
  }
}
