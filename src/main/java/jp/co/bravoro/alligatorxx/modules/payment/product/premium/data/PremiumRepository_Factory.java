/*
 * Supplies PremiumRepository objects backed by a DataStore of UserPreferences, resolving the store
 * through a provider stored at construction.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.premium.data;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferences;

public final class PremiumRepository_Factory implements Factory<PremiumRepository> {
  private final Provider<DataStore<UserPreferences>> dataStoreProvider;

  public PremiumRepository_Factory(Provider<DataStore<UserPreferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public PremiumRepository get() {
    // The store is fetched from the provider on each get(), and newInstance builds a new
    // repository around it; whether repositories share one store depends on what that provider
    // returns.
    return newInstance(dataStoreProvider.get());
  }

  public static PremiumRepository_Factory create(Provider<DataStore<UserPreferences>> dataStoreProvider) {
    return new PremiumRepository_Factory(dataStoreProvider);
  }

  public static PremiumRepository newInstance(DataStore<UserPreferences> dataStore) {
    return new PremiumRepository(dataStore);
  }
}
