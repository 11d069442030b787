/*
 * Builds AccountChangeRepository objects for Dagger from a preferences DataStore. create() only
 * stores the provider, and each get() asks that provider for a DataStore and hands it to
 * newInstance. Whether repeated calls share one store therefore depends on how the provider is
 * scoped.
 */
package jp.co.bravoro.alligatorxx.modules.account_change.data;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountChangeRepository_Factory implements Factory<AccountChangeRepository> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public AccountChangeRepository_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public AccountChangeRepository get() {
    return newInstance(dataStoreProvider.get());
  }

  public static AccountChangeRepository_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new AccountChangeRepository_Factory(dataStoreProvider);
  }

  public static AccountChangeRepository newInstance(DataStore<Preferences> dataStore) {
    return new AccountChangeRepository(dataStore);
  }
}
