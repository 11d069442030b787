/*
 * Builds AlbumFollowerViewModel instances for dependency injection from five providers, one per
 * constructor argument. get resolves every provider at call time and hands the values to
 * newInstance, the single place the constructor is called. create is a static way to wrap the same
 * five providers without resolving them.
 */
package jp.co.bravoro.alligatorxx.modules.album.follower.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.album.common.api.AlbumApiService;
import jp.co.bravoro.alligatorxx.modules.album.follower.api.AlbumFollowerApiService;
import jp.co.bravoro.alligatorxx.modules.album.follower.data.AlbumFollowerRepository;
import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository;

public final class AlbumFollowerViewModel_Factory implements Factory<AlbumFollowerViewModel> {
  private final Provider<Database> databaseProvider;

  private final Provider<AlbumApiService> albumApiServiceProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<AlbumFollowerRepository> albumFollowerRepositoryProvider;

  private final Provider<AlbumFollowerApiService> albumFollowerApiServiceProvider;

  public AlbumFollowerViewModel_Factory(Provider<Database> databaseProvider,
      Provider<AlbumApiService> albumApiServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<AlbumFollowerRepository> albumFollowerRepositoryProvider,
      Provider<AlbumFollowerApiService> albumFollowerApiServiceProvider) {
    this.databaseProvider = databaseProvider;
    this.albumApiServiceProvider = albumApiServiceProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.albumFollowerRepositoryProvider = albumFollowerRepositoryProvider;
    this.albumFollowerApiServiceProvider = albumFollowerApiServiceProvider;
  }

  @Override
  public AlbumFollowerViewModel get() {
    // Each call resolves all five providers again and builds a new view model. Whether the
    // database, repositories or services are shared between view models depends on how those
    // providers are scoped, not on this factory.
    return newInstance(databaseProvider.get(), albumApiServiceProvider.get(), settingRepositoryProvider.get(), albumFollowerRepositoryProvider.get(), albumFollowerApiServiceProvider.get());
  }

  public static AlbumFollowerViewModel_Factory create(Provider<Database> databaseProvider,
      Provider<AlbumApiService> albumApiServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<AlbumFollowerRepository> albumFollowerRepositoryProvider,
      Provider<AlbumFollowerApiService> albumFollowerApiServiceProvider) {
    return new AlbumFollowerViewModel_Factory(databaseProvider, albumApiServiceProvider, settingRepositoryProvider, albumFollowerRepositoryProvider, albumFollowerApiServiceProvider);
  }

  /**
   * Static and provider-free, so callers that already hold the dependencies can build a view model
   * directly. The positional order must match the view model constructor: database, album API
   * service, settings repository, follower repository, then follower API service.
   */
  public static AlbumFollowerViewModel newInstance(Database database,
      AlbumApiService albumApiService, SettingRepository settingRepository,
      AlbumFollowerRepository albumFollowerRepository,
      AlbumFollowerApiService albumFollowerApiService) {
    return new AlbumFollowerViewModel(database, albumApiService, settingRepository, albumFollowerRepository, albumFollowerApiService);
  }
}
