/*
 * Supplies EntryApi for Dagger by delegating to the EntryModule instance. get() takes a Retrofit
 * from its provider, hands it to module.provideEntryApi, and rejects a null result.
 */
package jp.co.bravoro.alligatorxx.modules.entry.entry.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.entry.entry.api.EntryApi;

import retrofit2.Retrofit;

public final class EntryModule_ProvideEntryApiFactory implements Factory<EntryApi> {
  private final EntryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EntryModule_ProvideEntryApiFactory(EntryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EntryApi get() {
    return provideEntryApi(module, retrofitProvider.get());
  }

  public static EntryModule_ProvideEntryApiFactory create(EntryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new EntryModule_ProvideEntryApiFactory(module, retrofitProvider);
  }

  public static EntryApi provideEntryApi(EntryModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws instead of returning null. A null from the module's provide
    // method therefore fails here rather than later, where the API is used.
    return Preconditions.checkNotNullFromProvides(instance.provideEntryApi(retrofit));
  }
}
