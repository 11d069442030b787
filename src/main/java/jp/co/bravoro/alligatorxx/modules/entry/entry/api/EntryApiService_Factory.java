/*
 * Builds EntryApiService objects for Dagger. get() pulls an EntryApi from the held provider and
 * passes it to the service constructor through newInstance, so each call builds a new service on
 * whatever the provider returns.
 */
package jp.co.bravoro.alligatorxx.modules.entry.entry.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntryApiService_Factory implements Factory<EntryApiService> {
  private final Provider<EntryApi> entryApiProvider;

  public EntryApiService_Factory(Provider<EntryApi> entryApiProvider) {
    this.entryApiProvider = entryApiProvider;
  }

  @Override
  public EntryApiService get() {
    return newInstance(entryApiProvider.get());
  }

  public static EntryApiService_Factory create(Provider<EntryApi> entryApiProvider) {
    return new EntryApiService_Factory(entryApiProvider);
  }

  public static EntryApiService newInstance(EntryApi entryApi) {
    return new EntryApiService(entryApi);
  }
}
