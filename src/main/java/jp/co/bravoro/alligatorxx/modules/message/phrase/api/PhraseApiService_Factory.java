/*
 * Creates PhraseApiService objects from a provider of PhraseApi. get takes a PhraseApi from the
 * provider on every call and passes it to newInstance, which calls the constructor directly.
 * create only wraps a provider, and newInstance serves callers that already have a PhraseApi.
 */
package jp.co.bravoro.alligatorxx.modules.message.phrase.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhraseApiService_Factory implements Factory<PhraseApiService> {
  private final Provider<PhraseApi> phraseApiProvider;

  public PhraseApiService_Factory(Provider<PhraseApi> phraseApiProvider) {
    this.phraseApiProvider = phraseApiProvider;
  }

  @Override
  public PhraseApiService get() {
    return newInstance(phraseApiProvider.get());
  }

  public static PhraseApiService_Factory create(Provider<PhraseApi> phraseApiProvider) {
    return new PhraseApiService_Factory(phraseApiProvider);
  }

  public static PhraseApiService newInstance(PhraseApi phraseApi) {
    return new PhraseApiService(phraseApi);
  }
}
