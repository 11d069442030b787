/*
 * Assembles a ShopViewModel from six providers under Dagger's Factory contract: the saved state
 * handle, the shop and user-preference repositories, the shop lookup use case, the social media
 * repository and its fetch use case. Providers are stored unresolved. Each get call resolves them
 * all and hands the results to newInstance, which runs the view model constructor with the
 * arguments in the same order.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.ShopRepository;
import jp.co.bravoro.alligatorxx.modules.shop.shop.domain.FindShopUseCase;
import jp.co.bravoro.alligatorxx.modules.social_media.data.SocialMediaRepository;
import jp.co.bravoro.alligatorxx.modules.social_media.domain.FetchSocialMediaUseCase;

public final class ShopViewModel_Factory implements Factory<ShopViewModel> {
  /**
   * Per-screen saved state; its provider is asked for a value only inside get.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ShopRepository> repositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<FindShopUseCase> findShopProvider;

  private final Provider<SocialMediaRepository> socialMediaRepositoryProvider;

  private final Provider<FetchSocialMediaUseCase> fetchSocialMediaProvider;

  /**
   * No provider is resolved or null-checked here, so wrong wiring surfaces only when get first
   * runs.
   */
  public ShopViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ShopRepository> repositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<FindShopUseCase> findShopProvider,
      Provider<SocialMediaRepository> socialMediaRepositoryProvider,
      Provider<FetchSocialMediaUseCase> fetchSocialMediaProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.findShopProvider = findShopProvider;
    this.socialMediaRepositoryProvider = socialMediaRepositoryProvider;
    this.fetchSocialMediaProvider = fetchSocialMediaProvider;
  }

  @Override
  public ShopViewModel get() {
    // All six providers are queried on every call, in parameter order, so each call yields a
    // separate ShopViewModel instance. If any provider throws, no view model is built.
    return newInstance(savedStateHandleProvider.get(), repositoryProvider.get(), userPreferencesRepositoryProvider.get(), findShopProvider.get(), socialMediaRepositoryProvider.get(), fetchSocialMediaProvider.get());
  }

  public static ShopViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ShopRepository> repositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<FindShopUseCase> findShopProvider,
      Provider<SocialMediaRepository> socialMediaRepositoryProvider,
      Provider<FetchSocialMediaUseCase> fetchSocialMediaProvider) {
    return new ShopViewModel_Factory(savedStateHandleProvider, repositoryProvider, userPreferencesRepositoryProvider, findShopProvider, socialMediaRepositoryProvider, fetchSocialMediaProvider);
  }

  /**
   * Arguments are forwarded to the ShopViewModel constructor by position. Every parameter has a
   * distinct type, so swapping two of them fails to compile rather than miswiring.
   */
  public static ShopViewModel newInstance(SavedStateHandle savedStateHandle,
      ShopRepository repository, UserPreferencesRepository userPreferencesRepository,
      FindShopUseCase findShop, SocialMediaRepository socialMediaRepository,
      FetchSocialMediaUseCase fetchSocialMedia) {
    return new ShopViewModel(savedStateHandle, repository, userPreferencesRepository, findShop, socialMediaRepository, fetchSocialMedia);
  }
}
