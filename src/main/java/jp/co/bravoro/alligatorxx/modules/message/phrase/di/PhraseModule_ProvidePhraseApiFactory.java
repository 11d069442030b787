/*
 * Supplies PhraseApi to dependency injection by delegating to PhraseModule.providePhraseApi with a
 * Retrofit instance. get draws Retrofit from its provider on every call. The static
 * providePhraseApi rejects a null result, so a missing API object fails at injection time.
 */
package jp.co.bravoro.alligatorxx.modules.message.phrase.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.message.phrase.api.PhraseApi;

import retrofit2.Retrofit;

public final class PhraseModule_ProvidePhraseApiFactory implements Factory<PhraseApi> {
  /**
   * The module instance is kept because providePhraseApi is an instance method of PhraseModule,
   * not a static one.
   */
  private final PhraseModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PhraseModule_ProvidePhraseApiFactory(PhraseModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PhraseApi get() {
    return providePhraseApi(module, retrofitProvider.get());
  }

  public static PhraseModule_ProvidePhraseApiFactory create(PhraseModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PhraseModule_ProvidePhraseApiFactory(module, retrofitProvider);
  }

  public static PhraseApi providePhraseApi(PhraseModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, because this binding may
    // not be null.
    return Preconditions.checkNotNullFromProvides(instance.providePhraseApi(retrofit));
  }
}
