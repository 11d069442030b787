/*
 * Creates PhraseViewModel objects from three providers: PhraseRepository, PhraseApiService and
 * Database. Each get asks all three for a value and passes them to newInstance, which calls the
 * constructor. create wraps the providers in a new factory, and newInstance serves callers that
 * already hold the three dependencies.
 */
package jp.co.bravoro.alligatorxx.modules.message.phrase.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.message.phrase.api.PhraseApiService;
import jp.co.bravoro.alligatorxx.modules.message.phrase.data.PhraseRepository;

public final class PhraseViewModel_Factory implements Factory<PhraseViewModel> {
  private final Provider<PhraseRepository> phraseRepositoryProvider;

  private final Provider<PhraseApiService> phraseApiServiceProvider;

  private final Provider<Database> databaseProvider;

  public PhraseViewModel_Factory(Provider<PhraseRepository> phraseRepositoryProvider,
      Provider<PhraseApiService> phraseApiServiceProvider, Provider<Database> databaseProvider) {
    this.phraseRepositoryProvider = phraseRepositoryProvider;
    this.phraseApiServiceProvider = phraseApiServiceProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PhraseViewModel get() {
    // The providers are queried in constructor-parameter order on every call, so each get builds a
    // new view model with freshly requested dependencies.
    return newInstance(phraseRepositoryProvider.get(), phraseApiServiceProvider.get(), databaseProvider.get());
  }

  public static PhraseViewModel_Factory create(
      Provider<PhraseRepository> phraseRepositoryProvider,
      Provider<PhraseApiService> phraseApiServiceProvider, Provider<Database> databaseProvider) {
    return new PhraseViewModel_Factory(phraseRepositoryProvider, phraseApiServiceProvider, databaseProvider);
  }

  public static PhraseViewModel newInstance(PhraseRepository phraseRepository,
      PhraseApiService phraseApiService, Database database) {
    return new PhraseViewModel(phraseRepository, phraseApiService, database);
  }
}
