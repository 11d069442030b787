/*
 * Fills the two injected fields of AlbumApiService from Dagger providers. injectMembers asks each
 * provider for a value and assigns it through the static helpers, api first and then appStatus.
 * Whether get returns a new or a shared object depends on how each provider is bound, and the
 * helpers write the package-private fields directly.
 */
package jp.co.bravoro.alligatorxx.modules.album.api;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;

public final class AlbumApiService_MembersInjector implements MembersInjector<AlbumApiService> {
  private final Provider<IAlbumApi> apiProvider;

  private final Provider<AppStatus> appStatusProvider;

  public AlbumApiService_MembersInjector(Provider<IAlbumApi> apiProvider,
      Provider<AppStatus> appStatusProvider) {
    this.apiProvider = apiProvider;
    this.appStatusProvider = appStatusProvider;
  }

  public static MembersInjector<AlbumApiService> create(Provider<IAlbumApi> apiProvider,
      Provider<AppStatus> appStatusProvider) {
    return new AlbumApiService_MembersInjector(apiProvider, appStatusProvider);
  }

  @Override
  public void injectMembers(AlbumApiService instance) {
    injectApi(instance, apiProvider.get());
    injectAppStatus(instance, appStatusProvider.get());
  }

  public static void injectApi(AlbumApiService instance, IAlbumApi api) {
    instance.api = api;
  }

  public static void injectAppStatus(AlbumApiService instance, AppStatus appStatus) {
    instance.appStatus = appStatus;
  }
}
