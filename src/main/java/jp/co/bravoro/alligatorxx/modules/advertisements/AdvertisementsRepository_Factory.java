/*
 * Builds AdvertisementsRepository objects for Dagger. The factory keeps two providers; each get()
 * asks them for an AdvertisementsApiService and a Database and passes both to newInstance, which
 * calls the repository constructor. create only wraps the providers in a new factory.
 */
package jp.co.bravoro.alligatorxx.modules.advertisements;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.advertisements.api.AdvertisementsApiService;
import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class AdvertisementsRepository_Factory implements Factory<AdvertisementsRepository> {
  private final Provider<AdvertisementsApiService> apiServiceProvider;

  private final Provider<Database> databaseProvider;

  public AdvertisementsRepository_Factory(Provider<AdvertisementsApiService> apiServiceProvider,
      Provider<Database> databaseProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AdvertisementsRepository get() {
    // The api service provider is asked before the database provider, so any work either provider
    // does runs in that order.
    return newInstance(apiServiceProvider.get(), databaseProvider.get());
  }

  public static AdvertisementsRepository_Factory create(
      Provider<AdvertisementsApiService> apiServiceProvider,
      Provider<Database> databaseProvider) {
    return new AdvertisementsRepository_Factory(apiServiceProvider, databaseProvider);
  }

  public static AdvertisementsRepository newInstance(AdvertisementsApiService apiService,
      Database database) {
    return new AdvertisementsRepository(apiService, database);
  }
}
