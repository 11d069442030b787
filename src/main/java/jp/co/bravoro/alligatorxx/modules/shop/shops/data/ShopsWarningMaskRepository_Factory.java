/*
 * Creates ShopsWarningMaskRepository objects from a provider of a Preferences DataStore, following
 * Dagger's Factory contract. create wraps the constructor, and newInstance builds the repository
 * from an already-resolved DataStore.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shops.data;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopsWarningMaskRepository_Factory implements Factory<ShopsWarningMaskRepository> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public ShopsWarningMaskRepository_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ShopsWarningMaskRepository get() {
    // Resolves the DataStore provider on every call, so each get returns a new repository around
    // whatever DataStore the provider supplies.
    return newInstance(dataStoreProvider.get());
  }

  public static ShopsWarningMaskRepository_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new ShopsWarningMaskRepository_Factory(dataStoreProvider);
  }

  public static ShopsWarningMaskRepository newInstance(DataStore<Preferences> dataStore) {
    return new ShopsWarningMaskRepository(dataStore);
  }
}
