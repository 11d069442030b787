/*
 * Builds FootprintFollowApiService objects for Dagger. The factory holds a FootprintFollowApi
 * provider, and get() fetches one from it and passes it to newInstance, which calls the service
 * constructor.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follow.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FootprintFollowApiService_Factory implements Factory<FootprintFollowApiService> {
  private final Provider<FootprintFollowApi> footprintFollowApiProvider;

  public FootprintFollowApiService_Factory(
      Provider<FootprintFollowApi> footprintFollowApiProvider) {
    this.footprintFollowApiProvider = footprintFollowApiProvider;
  }

  @Override
  public FootprintFollowApiService get() {
    return newInstance(footprintFollowApiProvider.get());
  }

  /**
   * Static equivalent of the constructor. It stores the provider without calling it, so no
   * FootprintFollowApi is fetched until get() runs.
   */
  public static FootprintFollowApiService_Factory create(
      Provider<FootprintFollowApi> footprintFollowApiProvider) {
    return new FootprintFollowApiService_Factory(footprintFollowApiProvider);
  }

  public static FootprintFollowApiService newInstance(FootprintFollowApi footprintFollowApi) {
    return new FootprintFollowApiService(footprintFollowApi);
  }
}
