/*
 * Dagger factory that builds BreedingFollowRemoteMediator from six providers. create wraps the
 * providers in a factory. Each get() call asks every provider for a value and passes those values
 * to newInstance. newInstance calls the constructor directly with arguments in this order: public
 * key, keyword, sort, repository, API service, database. No instance is cached, so every get()
 * builds a new mediator from whatever the providers return at that moment.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.follow.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.breeding.api.BreedingApiService;
import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.list_filter.ListFilter;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class BreedingFollowRemoteMediator_Factory implements Factory<BreedingFollowRemoteMediator> {
  // The public key and the keyword are both Provider<String>, so only their position tells them
  // apart; swapping them in create or the constructor still compiles but feeds the wrong value.
  private final Provider<String> publicKeyProvider;

  private final Provider<String> keywordProvider;

  private final Provider<ListFilter.Sort> sortProvider;

  private final Provider<BreedingFollowRepository> breedingFollowRepositoryProvider;

  private final Provider<BreedingApiService> breedingApiServiceProvider;

  private final Provider<Database> databaseProvider;

  public BreedingFollowRemoteMediator_Factory(Provider<String> publicKeyProvider,
      Provider<String> keywordProvider, Provider<ListFilter.Sort> sortProvider,
      Provider<BreedingFollowRepository> breedingFollowRepositoryProvider,
      Provider<BreedingApiService> breedingApiServiceProvider,
      Provider<Database> databaseProvider) {
    this.publicKeyProvider = publicKeyProvider;
    this.keywordProvider = keywordProvider;
    this.sortProvider = sortProvider;
    this.breedingFollowRepositoryProvider = breedingFollowRepositoryProvider;
    this.breedingApiServiceProvider = breedingApiServiceProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BreedingFollowRemoteMediator get() {
    // Calls the providers in parameter order; each call may return a new or a shared value,
    // depending on how the provider is bound.
    return newInstance(publicKeyProvider.get(), keywordProvider.get(), sortProvider.get(), breedingFollowRepositoryProvider.get(), breedingApiServiceProvider.get(), databaseProvider.get());
  }

  public static BreedingFollowRemoteMediator_Factory create(Provider<String> publicKeyProvider,
      Provider<String> keywordProvider, Provider<ListFilter.Sort> sortProvider,
      Provider<BreedingFollowRepository> breedingFollowRepositoryProvider,
      Provider<BreedingApiService> breedingApiServiceProvider,
      Provider<Database> databaseProvider) {
    return new BreedingFollowRemoteMediator_Factory(publicKeyProvider, keywordProvider, sortProvider, breedingFollowRepositoryProvider, breedingApiServiceProvider, databaseProvider);
  }

  // Lets callers that already hold the six values build the mediator without providers; the
  // argument order must match the mediator's constructor.
  public static BreedingFollowRemoteMediator newInstance(String publicKey, String keyword,
      ListFilter.Sort sort, BreedingFollowRepository breedingFollowRepository,
      BreedingApiService breedingApiService, Database database) {
    return new BreedingFollowRemoteMediator(publicKey, keyword, sort, breedingFollowRepository, breedingApiService, database);
  }
}
