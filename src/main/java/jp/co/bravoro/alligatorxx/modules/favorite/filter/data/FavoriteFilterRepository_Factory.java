/*
 * Creates FavoriteFilterRepository objects backed by a DataStore of UserPreferences. get fetches
 * the DataStore from its provider and hands it to newInstance, which calls the constructor. create
 * only wraps a provider and builds nothing until get runs.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.filter.data;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferences;

public final class FavoriteFilterRepository_Factory implements Factory<FavoriteFilterRepository> {
  private final Provider<DataStore<UserPreferences>> dataStoreProvider;

  public FavoriteFilterRepository_Factory(Provider<DataStore<UserPreferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public FavoriteFilterRepository get() {
    // The DataStore is looked up on each get and not cached in this factory.
    return newInstance(dataStoreProvider.get());
  }

  public static FavoriteFilterRepository_Factory create(
      Provider<DataStore<UserPreferences>> dataStoreProvider) {
    return new FavoriteFilterRepository_Factory(dataStoreProvider);
  }

  public static FavoriteFilterRepository newInstance(DataStore<UserPreferences> dataStore) {
    return new FavoriteFilterRepository(dataStore);
  }
}
