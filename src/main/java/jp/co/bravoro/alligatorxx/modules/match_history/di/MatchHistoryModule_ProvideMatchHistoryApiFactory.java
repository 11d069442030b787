/*
 * Builds the MatchHistoryApi from a Retrofit instance by handing it to the module's
 * provideMatchHistoryApi. The instance get() path and the static helper share one method, so both
 * apply the same null check.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.match_history.api.MatchHistoryApi;

import retrofit2.Retrofit;

public final class MatchHistoryModule_ProvideMatchHistoryApiFactory implements Factory<MatchHistoryApi> {
  private final MatchHistoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MatchHistoryModule_ProvideMatchHistoryApiFactory(MatchHistoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MatchHistoryApi get() {
    // Retrofit is resolved on every call and nothing is cached here, so any reuse depends on how
    // the Retrofit binding is scoped.
    return provideMatchHistoryApi(module, retrofitProvider.get());
  }

  public static MatchHistoryModule_ProvideMatchHistoryApiFactory create(MatchHistoryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MatchHistoryModule_ProvideMatchHistoryApiFactory(module, retrofitProvider);
  }

  public static MatchHistoryApi provideMatchHistoryApi(MatchHistoryModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never get a null api.
    return Preconditions.checkNotNullFromProvides(instance.provideMatchHistoryApi(retrofit));
  }
}
