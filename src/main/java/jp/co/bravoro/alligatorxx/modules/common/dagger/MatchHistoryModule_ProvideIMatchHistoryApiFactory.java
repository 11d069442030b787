/*
 * Supplies IMatchHistoryApi to Dagger from a MatchHistoryModule and a Retrofit provider; the
 * static provideIMatchHistoryApi can also be called with a Retrofit obtained elsewhere.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.match_history.api.IMatchHistoryApi;

import retrofit2.Retrofit;

public final class MatchHistoryModule_ProvideIMatchHistoryApiFactory implements Factory<IMatchHistoryApi> {
  private final MatchHistoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MatchHistoryModule_ProvideIMatchHistoryApiFactory(MatchHistoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IMatchHistoryApi get() {
    // The Retrofit provider is consulted on each get(), so whether the same Retrofit is reused
    // depends on that provider; the module then creates the API proxy, and a null result throws
    // NullPointerException.
    return provideIMatchHistoryApi(module, retrofitProvider.get());
  }

  public static MatchHistoryModule_ProvideIMatchHistoryApiFactory create(MatchHistoryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MatchHistoryModule_ProvideIMatchHistoryApiFactory(module, retrofitProvider);
  }

  public static IMatchHistoryApi provideIMatchHistoryApi(MatchHistoryModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideIMatchHistoryApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
