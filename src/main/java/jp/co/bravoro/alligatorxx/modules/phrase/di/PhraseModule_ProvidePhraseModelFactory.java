/*
 * Supplies PhraseModel from PhraseModule.providePhraseModel, which needs a PhraseApiService and a
 * PhraseRepository. Each get resolves the service provider first and then the repository provider
 * before calling the module. The constructor and create only keep references, so the object graph
 * is only touched when get runs.
 */
package jp.co.bravoro.alligatorxx.modules.phrase.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.phrase.api.PhraseApiService;
import jp.co.bravoro.alligatorxx.modules.phrase.data.PhraseRepository;
import jp.co.bravoro.alligatorxx.modules.phrase.domain.PhraseModel;

public final class PhraseModule_ProvidePhraseModelFactory implements Factory<PhraseModel> {
  private final PhraseModule module;

  private final Provider<PhraseApiService> phraseApiServiceProvider;

  private final Provider<PhraseRepository> phraseRepositoryProvider;

  public PhraseModule_ProvidePhraseModelFactory(PhraseModule module,
      Provider<PhraseApiService> phraseApiServiceProvider,
      Provider<PhraseRepository> phraseRepositoryProvider) {
    this.module = module;
    this.phraseApiServiceProvider = phraseApiServiceProvider;
    this.phraseRepositoryProvider = phraseRepositoryProvider;
  }

  @Override
  public PhraseModel get() {
    // Both providers are asked again on every get, and nothing is kept here, so whether callers
    // share one model depends on the module and the providers.
    return providePhraseModel(module, phraseApiServiceProvider.get(), phraseRepositoryProvider.get());
  }

  public static PhraseModule_ProvidePhraseModelFactory create(PhraseModule module,
      Provider<PhraseApiService> phraseApiServiceProvider,
      Provider<PhraseRepository> phraseRepositoryProvider) {
    return new PhraseModule_ProvidePhraseModelFactory(module, phraseApiServiceProvider, phraseRepositoryProvider);
  }

  public static PhraseModel providePhraseModel(PhraseModule instance,
      PhraseApiService phraseApiService, PhraseRepository phraseRepository) {
    // A null model from the module throws a NullPointerException, so callers never get a missing
    // PhraseModel.
    return Preconditions.checkNotNullFromProvides(instance.providePhraseModel(phraseApiService, phraseRepository));
  }
}
