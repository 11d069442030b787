/*
 * Supplies BreedingSlotRepository objects backed by a DataStore of UserPreferences: get resolves
 * the store from its provider and passes it to newInstance, which calls the constructor.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.data;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferences;

public final class BreedingSlotRepository_Factory implements Factory<BreedingSlotRepository> {
  private final Provider<DataStore<UserPreferences>> dataStoreProvider;

  public BreedingSlotRepository_Factory(Provider<DataStore<UserPreferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public BreedingSlotRepository get() {
    // A new repository is built on every call; whether they share one DataStore depends on what
    // the provider returns.
    return newInstance(dataStoreProvider.get());
  }

  public static BreedingSlotRepository_Factory create(
      Provider<DataStore<UserPreferences>> dataStoreProvider) {
    return new BreedingSlotRepository_Factory(dataStoreProvider);
  }

  public static BreedingSlotRepository newInstance(DataStore<UserPreferences> dataStore) {
    return new BreedingSlotRepository(dataStore);
  }
}
