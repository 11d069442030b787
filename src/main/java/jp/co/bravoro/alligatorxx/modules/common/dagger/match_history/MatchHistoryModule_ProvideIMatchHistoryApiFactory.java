/*
 * Adapts MatchHistoryModule.provideIMatchHistoryApi(Retrofit) to a Factory. The Retrofit
 * dependency arrives as a Provider and is resolved only when get() runs. It is then passed,
 * together with the stored module, to the static method, which rejects a null API.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.match_history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.match_history.api.IMatchHistoryApi;

import retrofit2.Retrofit;

public final class MatchHistoryModule_ProvideIMatchHistoryApiFactory implements Factory<IMatchHistoryApi> {
  private final MatchHistoryModule module;

  /**
   * Resolved again on every get() call, so whether the same Retrofit comes back depends on how
   * this Provider is scoped.
   */
  private final Provider<Retrofit> retrofitProvider;

  public MatchHistoryModule_ProvideIMatchHistoryApiFactory(MatchHistoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IMatchHistoryApi get() {
    return provideIMatchHistoryApi(module, retrofitProvider.get());
  }

  public static MatchHistoryModule_ProvideIMatchHistoryApiFactory create(MatchHistoryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MatchHistoryModule_ProvideIMatchHistoryApiFactory(module, retrofitProvider);
  }

  /**
   * Callers that already hold a Retrofit can call this directly and skip the Provider.
   */
  public static IMatchHistoryApi provideIMatchHistoryApi(MatchHistoryModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideIMatchHistoryApi(retrofit));
  }
}
