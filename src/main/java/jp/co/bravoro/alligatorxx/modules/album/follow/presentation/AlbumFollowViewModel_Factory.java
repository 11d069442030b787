/*
 * Builds AlbumFollowViewModel instances for Dagger from four providers: Database,
 * SettingRepository, AlbumFollowRepository and AlbumFollowApiService. get() resolves every
 * provider and passes the results to newInstance, which calls the constructor. create() only
 * stores the providers. The argument order in get(), create() and newInstance follows the
 * constructor's parameter order.
 */
package jp.co.bravoro.alligatorxx.modules.album.follow.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.album.follow.api.AlbumFollowApiService;
import jp.co.bravoro.alligatorxx.modules.album.follow.data.AlbumFollowRepository;
import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository;

public final class AlbumFollowViewModel_Factory implements Factory<AlbumFollowViewModel> {
  /**
   * The fields hold providers rather than instances, so dependencies are resolved only when get()
   * runs, not when the factory is built.
   */
  private final Provider<Database> databaseProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<AlbumFollowRepository> albumFollowRepositoryProvider;

  private final Provider<AlbumFollowApiService> albumFollowApiServiceProvider;

  public AlbumFollowViewModel_Factory(Provider<Database> databaseProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<AlbumFollowRepository> albumFollowRepositoryProvider,
      Provider<AlbumFollowApiService> albumFollowApiServiceProvider) {
    this.databaseProvider = databaseProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.albumFollowRepositoryProvider = albumFollowRepositoryProvider;
    this.albumFollowApiServiceProvider = albumFollowApiServiceProvider;
  }

  @Override
  public AlbumFollowViewModel get() {
    // Providers are resolved left to right in constructor order, and every get() resolves all four
    // again and returns a new view model.
    return newInstance(databaseProvider.get(), settingRepositoryProvider.get(), albumFollowRepositoryProvider.get(), albumFollowApiServiceProvider.get());
  }

  public static AlbumFollowViewModel_Factory create(Provider<Database> databaseProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<AlbumFollowRepository> albumFollowRepositoryProvider,
      Provider<AlbumFollowApiService> albumFollowApiServiceProvider) {
    return new AlbumFollowViewModel_Factory(databaseProvider, settingRepositoryProvider, albumFollowRepositoryProvider, albumFollowApiServiceProvider);
  }

  public static AlbumFollowViewModel newInstance(Database database,
      SettingRepository settingRepository, AlbumFollowRepository albumFollowRepository,
      AlbumFollowApiService albumFollowApiService) {
    // newInstance is static, so callers that already hold resolved dependencies can build the view
    // model without a factory instance.
    return new AlbumFollowViewModel(database, settingRepository, albumFollowRepository, albumFollowApiService);
  }
}
