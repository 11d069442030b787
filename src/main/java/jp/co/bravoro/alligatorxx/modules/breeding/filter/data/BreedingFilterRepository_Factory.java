/*
 * Builds a BreedingFilterRepository over the DataStore of UserPreferences supplied by the injected
 * provider. get fetches the store and passes it to newInstance, which calls the constructor, and
 * create wraps a provider in a new factory.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.filter.data;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferences;

public final class BreedingFilterRepository_Factory implements Factory<BreedingFilterRepository> {
  private final Provider<DataStore<UserPreferences>> dataStoreProvider;

  public BreedingFilterRepository_Factory(
      Provider<DataStore<UserPreferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public BreedingFilterRepository get() {
    return newInstance(dataStoreProvider.get());
  }

  public static BreedingFilterRepository_Factory create(
      Provider<DataStore<UserPreferences>> dataStoreProvider) {
    return new BreedingFilterRepository_Factory(dataStoreProvider);
  }

  /**
   * Each call constructs a new repository; any sharing of the underlying store comes from how the
   * DataStore is bound.
   */
  public static BreedingFilterRepository newInstance(DataStore<UserPreferences> dataStore) {
    return new BreedingFilterRepository(dataStore);
  }
}
