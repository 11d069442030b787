/*
 * Builds ManagementShopSettingViewModel for Dagger from ten providers: the saved state handle, the
 * shop repository and API service, image and preference stores, the find, save and delete use
 * cases, the social media repository and the fetch use case. create() wraps the providers, and
 * get() resolves all of them in one fixed order and passes them to newInstance. newInstance calls
 * the constructor with the same order. The repository and API service reach the ViewModel directly
 * here and again inside each shop use case through that use case's own factory. Whether these are
 * the same objects depends on how their providers are scoped.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.file.ImageManager;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.ManagementShopApiService;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShopRepository;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain.DeleteManagementShopUseCase;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain.FindManagementShopUseCase;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain.SaveManagementShopUseCase;
import jp.co.bravoro.alligatorxx.modules.social_media.data.SocialMediaRepository;
import jp.co.bravoro.alligatorxx.modules.social_media.domain.FetchSocialMediaUseCase;

public final class ManagementShopSettingViewModel_Factory implements Factory<ManagementShopSettingViewModel> {
  /**
   * SavedStateHandle is resolved per ViewModel, so each instance gets the handle current at its
   * creation.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ManagementShopRepository> repositoryProvider;

  private final Provider<ManagementShopApiService> apiServiceProvider;

  private final Provider<ImageManager> imageManagerProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  /**
   * The find, save and delete providers each produce a use case built from the transaction
   * wrapper, repository and API service.
   */
  private final Provider<FindManagementShopUseCase> findProvider;

  private final Provider<SaveManagementShopUseCase> saveShopProvider;

  private final Provider<DeleteManagementShopUseCase> deleteProvider;

  private final Provider<SocialMediaRepository> socialMediaRepositoryProvider;

  /**
   * The social media repository and its fetch use case are separate dependencies, so the ViewModel
   * can both read the repository and trigger fetches.
   */
  private final Provider<FetchSocialMediaUseCase> fetchSocialMediaProvider;

  public ManagementShopSettingViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ManagementShopRepository> repositoryProvider,
      Provider<ManagementShopApiService> apiServiceProvider,
      Provider<ImageManager> imageManagerProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<FindManagementShopUseCase> findProvider,
      Provider<SaveManagementShopUseCase> saveShopProvider,
      Provider<DeleteManagementShopUseCase> deleteProvider,
      Provider<SocialMediaRepository> socialMediaRepositoryProvider,
      Provider<FetchSocialMediaUseCase> fetchSocialMediaProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.imageManagerProvider = imageManagerProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.findProvider = findProvider;
    this.saveShopProvider = saveShopProvider;
    this.deleteProvider = deleteProvider;
    this.socialMediaRepositoryProvider = socialMediaRepositoryProvider;
    this.fetchSocialMediaProvider = fetchSocialMediaProvider;
  }

  @Override
  public ManagementShopSettingViewModel get() {
    // Every provider is resolved on each call and nothing is kept, so two calls give two
    // ViewModels with their own dependency lookups. The argument order must match newInstance
    // exactly. Two of the parameters share no type, so a swap would not compile, but reordering
    // the constructor requires changing all three places.
    return newInstance(savedStateHandleProvider.get(), repositoryProvider.get(), apiServiceProvider.get(), imageManagerProvider.get(), userPreferencesRepositoryProvider.get(), findProvider.get(), saveShopProvider.get(), deleteProvider.get(), socialMediaRepositoryProvider.get(), fetchSocialMediaProvider.get());
  }

  /**
   * Entry point that only stores the providers; no dependency is resolved until get() runs.
   */
  public static ManagementShopSettingViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ManagementShopRepository> repositoryProvider,
      Provider<ManagementShopApiService> apiServiceProvider,
      Provider<ImageManager> imageManagerProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<FindManagementShopUseCase> findProvider,
      Provider<SaveManagementShopUseCase> saveShopProvider,
      Provider<DeleteManagementShopUseCase> deleteProvider,
      Provider<SocialMediaRepository> socialMediaRepositoryProvider,
      Provider<FetchSocialMediaUseCase> fetchSocialMediaProvider) {
    return new ManagementShopSettingViewModel_Factory(savedStateHandleProvider, repositoryProvider, apiServiceProvider, imageManagerProvider, userPreferencesRepositoryProvider, findProvider, saveShopProvider, deleteProvider, socialMediaRepositoryProvider, fetchSocialMediaProvider);
  }

  /**
   * Lets callers build the ViewModel from objects they already hold, bypassing the providers.
   */
  public static ManagementShopSettingViewModel newInstance(SavedStateHandle savedStateHandle,
      ManagementShopRepository repository, ManagementShopApiService apiService,
      ImageManager imageManager, UserPreferencesRepository userPreferencesRepository,
      FindManagementShopUseCase find, SaveManagementShopUseCase saveShop,
      DeleteManagementShopUseCase delete, SocialMediaRepository socialMediaRepository,
      FetchSocialMediaUseCase fetchSocialMedia) {
    return new ManagementShopSettingViewModel(savedStateHandle, repository, apiService, imageManager, userPreferencesRepository, find, saveShop, delete, socialMediaRepository, fetchSocialMedia);
  }
}
