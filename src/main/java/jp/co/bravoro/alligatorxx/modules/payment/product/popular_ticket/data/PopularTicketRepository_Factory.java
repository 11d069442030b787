/*
 * Builds PopularTicketRepository objects over a DataStore of UserPreferences. get() asks the
 * stored provider for the DataStore and hands it to the repository constructor, so each call
 * yields a new repository.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.data;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferences;

public final class PopularTicketRepository_Factory implements Factory<PopularTicketRepository> {
  private final Provider<DataStore<UserPreferences>> dataStoreProvider;

  public PopularTicketRepository_Factory(
      Provider<DataStore<UserPreferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public PopularTicketRepository get() {
    return newInstance(dataStoreProvider.get());
  }

  public static PopularTicketRepository_Factory create(
      Provider<DataStore<UserPreferences>> dataStoreProvider) {
    return new PopularTicketRepository_Factory(dataStoreProvider);
  }

  /**
   * Direct construction path for callers that already hold the DataStore, with no provider lookup.
   */
  public static PopularTicketRepository newInstance(DataStore<UserPreferences> dataStore) {
    return new PopularTicketRepository(dataStore);
  }
}
