/*
 * Builds ShopsNoticeRepository objects for the dependency graph from a provider of the Preferences
 * DataStore: get() pulls a store from it and passes it to newInstance, which calls the repository
 * constructor directly.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shops.data;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopsNoticeRepository_Factory implements Factory<ShopsNoticeRepository> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public ShopsNoticeRepository_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ShopsNoticeRepository get() {
    // The store provider is asked again on every get(), and newInstance always uses new, so each
    // call yields a separate repository object.
    return newInstance(dataStoreProvider.get());
  }

  public static ShopsNoticeRepository_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new ShopsNoticeRepository_Factory(dataStoreProvider);
  }

  public static ShopsNoticeRepository newInstance(DataStore<Preferences> dataStore) {
    return new ShopsNoticeRepository(dataStore);
  }
}
