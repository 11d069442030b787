/*
 * Builds PhraseApiService objects. Each get call asks the provider for a PhraseApi again and
 * passes it to the constructor through newInstance, so every call creates a fresh service.
 */
package jp.co.bravoro.alligatorxx.modules.phrase.api;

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
