/*
 * Builds MappedShopViewModel from four providers: shop repository, user preferences repository,
 * the categories use case and the search use case. Each get() draws one value from every provider
 * and passes them to newInstance, so a new view model is constructed per call. The static create()
 * and newInstance() offer the same construction without or with ready dependencies.
 */
package jp.co.bravoro.alligatorxx.modules.shop_map.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.shop_map.data.MappedShopRepository;
import jp.co.bravoro.alligatorxx.modules.shop_map.domain.FetchMappedShopCategoriesUseCase;
import jp.co.bravoro.alligatorxx.modules.shop_map.domain.SearchMappedShopUseCase;

public final class MappedShopViewModel_Factory implements Factory<MappedShopViewModel> {
  private final Provider<MappedShopRepository> repositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  /**
   * Holds the source of the use case that loads shop categories, passed to the view model as its
   * third argument.
   */
  private final Provider<FetchMappedShopCategoriesUseCase> fetchCategoriesProvider;

  private final Provider<SearchMappedShopUseCase> searchProvider;

  public MappedShopViewModel_Factory(Provider<MappedShopRepository> repositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<FetchMappedShopCategoriesUseCase> fetchCategoriesProvider,
      Provider<SearchMappedShopUseCase> searchProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.fetchCategoriesProvider = fetchCategoriesProvider;
    this.searchProvider = searchProvider;
  }

  @Override
  public MappedShopViewModel get() {
    // Dependencies are resolved at call time, not at factory construction, so a provider's failure
    // surfaces here.
    return newInstance(repositoryProvider.get(), userPreferencesRepositoryProvider.get(), fetchCategoriesProvider.get(), searchProvider.get());
  }

  public static MappedShopViewModel_Factory create(
      Provider<MappedShopRepository> repositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<FetchMappedShopCategoriesUseCase> fetchCategoriesProvider,
      Provider<SearchMappedShopUseCase> searchProvider) {
    return new MappedShopViewModel_Factory(repositoryProvider, userPreferencesRepositoryProvider, fetchCategoriesProvider, searchProvider);
  }

  /**
   * Parameter order must match MappedShopViewModel's constructor: repository, preferences,
   * categories use case, search use case.
   */
  public static MappedShopViewModel newInstance(MappedShopRepository repository,
      UserPreferencesRepository userPreferencesRepository,
      FetchMappedShopCategoriesUseCase fetchCategories, SearchMappedShopUseCase search) {
    return new MappedShopViewModel(repository, userPreferencesRepository, fetchCategories, search);
  }
}
