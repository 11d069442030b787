/*
 * Supplies PhraseApiService through PhraseModule.providePhraseApiService rather than through the
 * constructor that PhraseApiService_Factory uses. Each get fetches a PhraseApi from its provider
 * and hands it to the module, and create and the constructor only store references.
 */
package jp.co.bravoro.alligatorxx.modules.phrase.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.phrase.api.PhraseApi;
import jp.co.bravoro.alligatorxx.modules.phrase.api.PhraseApiService;

public final class PhraseModule_ProvidePhraseApiServiceFactory implements Factory<PhraseApiService> {
  private final PhraseModule module;

  private final Provider<PhraseApi> phraseApiProvider;

  public PhraseModule_ProvidePhraseApiServiceFactory(PhraseModule module,
      Provider<PhraseApi> phraseApiProvider) {
    this.module = module;
    this.phraseApiProvider = phraseApiProvider;
  }

  @Override
  public PhraseApiService get() {
    return providePhraseApiService(module, phraseApiProvider.get());
  }

  public static PhraseModule_ProvidePhraseApiServiceFactory create(PhraseModule module,
      Provider<PhraseApi> phraseApiProvider) {
    return new PhraseModule_ProvidePhraseApiServiceFactory(module, phraseApiProvider);
  }

  public static PhraseApiService providePhraseApiService(PhraseModule instance,
      PhraseApi phraseApi) {
    // A null result from the module method throws a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.providePhraseApiService(phraseApi));
  }
}
