/*
 * Builds PhraseModel instances for Dagger: get() pulls a PhraseApiService and a PhraseRepository
 * from the two stored providers and passes them to newInstance, which calls the PhraseModel
 * constructor. create only wraps the providers, so no dependency is resolved until get() runs.
 */
package jp.co.bravoro.alligatorxx.modules.phrase.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.phrase.api.PhraseApiService;
import jp.co.bravoro.alligatorxx.modules.phrase.data.PhraseRepository;

public final class PhraseModel_Factory implements Factory<PhraseModel> {
  private final Provider<PhraseApiService> phraseApiServiceProvider;

  private final Provider<PhraseRepository> phraseRepositoryProvider;

  public PhraseModel_Factory(Provider<PhraseApiService> phraseApiServiceProvider,
      Provider<PhraseRepository> phraseRepositoryProvider) {
    this.phraseApiServiceProvider = phraseApiServiceProvider;
    this.phraseRepositoryProvider = phraseRepositoryProvider;
  }

  @Override
  public PhraseModel get() {
    // Each call asks both providers again, so whether the same service or repository comes back
    // depends on how those providers are scoped.
    return newInstance(phraseApiServiceProvider.get(), phraseRepositoryProvider.get());
  }

  public static PhraseModel_Factory create(
      Provider<PhraseApiService> phraseApiServiceProvider,
      Provider<PhraseRepository> phraseRepositoryProvider) {
    return new PhraseModel_Factory(phraseApiServiceProvider, phraseRepositoryProvider);
  }

  public static PhraseModel newInstance(PhraseApiService phraseApiService,
      PhraseRepository phraseRepository) {
    return new PhraseModel(phraseApiService, phraseRepository);
  }
}
