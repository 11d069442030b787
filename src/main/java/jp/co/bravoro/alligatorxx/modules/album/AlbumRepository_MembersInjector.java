/*
 * Fills AlbumRepository's two @Inject fields from providers. injectMembers pulls one value from
 * each provider per call, appStatus first and then database, and assigns them straight to the
 * package-visible fields, which is why those fields are not private. The static inject methods set
 * a single field from a value already in hand, with no provider involved.
 */
package jp.co.bravoro.alligatorxx.modules.album;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class AlbumRepository_MembersInjector implements MembersInjector<AlbumRepository> {
  private final Provider<AppStatus> appStatusProvider;

  private final Provider<Database> databaseProvider;

  public AlbumRepository_MembersInjector(Provider<AppStatus> appStatusProvider,
      Provider<Database> databaseProvider) {
    this.appStatusProvider = appStatusProvider;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<AlbumRepository> create(Provider<AppStatus> appStatusProvider,
      Provider<Database> databaseProvider) {
    return new AlbumRepository_MembersInjector(appStatusProvider, databaseProvider);
  }

  @Override
  public void injectMembers(AlbumRepository instance) {
    // Whether get returns a new or a shared object depends on how the provider's binding is
    // scoped.
    injectAppStatus(instance, appStatusProvider.get());
    injectDatabase(instance, databaseProvider.get());
  }

  public static void injectAppStatus(AlbumRepository instance, AppStatus appStatus) {
    instance.appStatus = appStatus;
  }

  public static void injectDatabase(AlbumRepository instance, Database database) {
    instance.database = database;
  }
}
