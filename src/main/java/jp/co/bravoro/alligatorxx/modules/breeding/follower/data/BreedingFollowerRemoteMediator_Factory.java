/*
 * Creates BreedingFollowerRemoteMediator objects for Dagger from six providers: a public key, a
 * keyword, a sort order, the follower repository, the breeding API service and the database. get
 * resolves all six at call time and passes them to newInstance, so each mediator receives whatever
 * the providers return at that moment. create only wraps providers, and newInstance is the direct
 * constructor call.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.follower.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.breeding.api.BreedingApiService;
import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.list_filter.ListFilter;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class BreedingFollowerRemoteMediator_Factory implements Factory<BreedingFollowerRemoteMediator> {
  // Two providers share the type Provider<String>, so which one is the public key and which is the
  // keyword depends only on argument position; swapping them at a call site would still compile.
  private final Provider<String> publicKeyProvider;

  private final Provider<String> keywordProvider;

  private final Provider<ListFilter.Sort> sortProvider;

  private final Provider<BreedingFollowerRepository> breedingFollowerRepositoryProvider;

  private final Provider<BreedingApiService> breedingApiServiceProvider;

  private final Provider<Database> databaseProvider;

  public BreedingFollowerRemoteMediator_Factory(Provider<String> publicKeyProvider,
      Provider<String> keywordProvider, Provider<ListFilter.Sort> sortProvider,
      Provider<BreedingFollowerRepository> breedingFollowerRepositoryProvider,
      Provider<BreedingApiService> breedingApiServiceProvider,
      Provider<Database> databaseProvider) {
    this.publicKeyProvider = publicKeyProvider;
    this.keywordProvider = keywordProvider;
    this.sortProvider = sortProvider;
    this.breedingFollowerRepositoryProvider = breedingFollowerRepositoryProvider;
    this.breedingApiServiceProvider = breedingApiServiceProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BreedingFollowerRemoteMediator get() {
    // Arguments go in constructor order: public key, keyword, sort, repository, API service,
    // database.
    return newInstance(publicKeyProvider.get(), keywordProvider.get(), sortProvider.get(), breedingFollowerRepositoryProvider.get(), breedingApiServiceProvider.get(), databaseProvider.get());
  }

  // Stores the providers without calling them.
  public static BreedingFollowerRemoteMediator_Factory create(
      Provider<String> publicKeyProvider, Provider<String> keywordProvider,
      Provider<ListFilter.Sort> sortProvider,
      Provider<BreedingFollowerRepository> breedingFollowerRepositoryProvider,
      Provider<BreedingApiService> breedingApiServiceProvider,
      Provider<Database> databaseProvider) {
    return new BreedingFollowerRemoteMediator_Factory(publicKeyProvider, keywordProvider, sortProvider, breedingFollowerRepositoryProvider, breedingApiServiceProvider, databaseProvider);
  }

  // Lets a caller build a mediator directly from values, bypassing providers entirely.
  public static BreedingFollowerRemoteMediator newInstance(String publicKey, String keyword,
      ListFilter.Sort sort, BreedingFollowerRepository breedingFollowerRepository,
      BreedingApiService breedingApiService, Database database) {
    return new BreedingFollowerRemoteMediator(publicKey, keyword, sort, breedingFollowerRepository, breedingApiService, database);
  }
}
