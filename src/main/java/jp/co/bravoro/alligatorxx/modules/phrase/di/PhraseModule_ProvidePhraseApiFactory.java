/*
 * Supplies PhraseApi by calling PhraseModule.providePhraseApi with a Retrofit taken from the
 * provider. The constructor and create only store their references, and nothing is cached, so each
 * get fetches Retrofit again.
 */
package jp.co.bravoro.alligatorxx.modules.phrase.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.phrase.api.PhraseApi;

import retrofit2.Retrofit;

public final class PhraseModule_ProvidePhraseApiFactory implements Factory<PhraseApi> {
  private final PhraseModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PhraseModule_ProvidePhraseApiFactory(PhraseModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PhraseApi get() {
    return providePhraseApi(module, retrofitProvider.get());
  }

  public static PhraseModule_ProvidePhraseApiFactory create(PhraseModule module, Provider<Retrofit> retrofitProvider) {
    return new PhraseModule_ProvidePhraseApiFactory(module, retrofitProvider);
  }

  public static PhraseApi providePhraseApi(PhraseModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.providePhraseApi(retrofit));
  }
}
