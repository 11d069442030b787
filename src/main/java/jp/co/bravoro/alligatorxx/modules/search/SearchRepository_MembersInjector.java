/*
 * Fills SearchRepository's appStatus and database fields. injectMembers takes one value from each
 * provider on every call, appStatus first, and the static helpers assign them to the
 * package-private fields. The constructor and create only keep the providers until injectMembers
 * runs.
 */
package jp.co.bravoro.alligatorxx.modules.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class SearchRepository_MembersInjector implements MembersInjector<SearchRepository> {
  private final Provider<AppStatus> appStatusProvider;

  private final Provider<Database> databaseProvider;

  public SearchRepository_MembersInjector(Provider<AppStatus> appStatusProvider,
      Provider<Database> databaseProvider) {
    this.appStatusProvider = appStatusProvider;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<SearchRepository> create(Provider<AppStatus> appStatusProvider,
      Provider<Database> databaseProvider) {
    return new SearchRepository_MembersInjector(appStatusProvider, databaseProvider);
  }

  @Override
  public void injectMembers(SearchRepository instance) {
    injectAppStatus(instance, appStatusProvider.get());
    // Every repository method goes through the database field set here.
    injectDatabase(instance, databaseProvider.get());
  }

  public static void injectAppStatus(SearchRepository instance, AppStatus appStatus) {
    instance.appStatus = appStatus;
  }

  public static void injectDatabase(SearchRepository instance, Database database) {
    instance.database = database;
  }
}
