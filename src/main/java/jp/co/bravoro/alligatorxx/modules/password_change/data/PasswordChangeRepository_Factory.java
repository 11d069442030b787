/*
 * Builds PasswordChangeRepository objects around a Preferences DataStore supplied through a
 * Provider, so the store is resolved only when a repository is requested.
 */
package jp.co.bravoro.alligatorxx.modules.password_change.data;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordChangeRepository_Factory implements Factory<PasswordChangeRepository> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public PasswordChangeRepository_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public PasswordChangeRepository get() {
    // Each get creates a new repository. Every one of them sees whichever DataStore the provider
    // hands back, so any shared state lives in the store and not in this factory.
    return newInstance(dataStoreProvider.get());
  }

  public static PasswordChangeRepository_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new PasswordChangeRepository_Factory(dataStoreProvider);
  }

  public static PasswordChangeRepository newInstance(DataStore<Preferences> dataStore) {
    return new PasswordChangeRepository(dataStore);
  }
}
