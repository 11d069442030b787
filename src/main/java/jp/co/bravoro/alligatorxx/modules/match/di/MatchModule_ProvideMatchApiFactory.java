/*
 * Supplies MatchApi by calling MatchModule.provideMatchApi with the Retrofit instance that a
 * provider returns, and rejects a null result. The constructor and create() only store their
 * arguments. Retrofit is resolved and the module method runs only when get() is called.
 */
package jp.co.bravoro.alligatorxx.modules.match.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.match.api.MatchApi;

import retrofit2.Retrofit;

public final class MatchModule_ProvideMatchApiFactory implements Factory<MatchApi> {
  /**
   * The module instance is kept because provideMatchApi is an instance method, not a static one.
   */
  private final MatchModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MatchModule_ProvideMatchApiFactory(MatchModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MatchApi get() {
    return provideMatchApi(module, retrofitProvider.get());
  }

  public static MatchModule_ProvideMatchApiFactory create(MatchModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MatchModule_ProvideMatchApiFactory(module, retrofitProvider);
  }

  public static MatchApi provideMatchApi(MatchModule instance, Retrofit retrofit) {
    // Throws a NullPointerException if the module method returns null, because this binding does
    // not allow null.
    return Preconditions.checkNotNullFromProvides(instance.provideMatchApi(retrofit));
  }
}
