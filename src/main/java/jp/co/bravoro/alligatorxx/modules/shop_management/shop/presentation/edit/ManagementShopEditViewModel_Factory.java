/*
 * Builds ManagementShopEditViewModel instances for Dagger from eleven providers, one per view
 * model constructor argument. The constructor and create only store the providers, and nothing is
 * resolved until get. get asks every provider for a value and hands the results to newInstance,
 * which calls the view model constructor. Providers are queried again on every get, and
 * newInstance always uses new, so each call yields a fresh view model. Any sharing of dependencies
 * between those view models depends on what the providers return, not on this factory.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.file.ImageManager;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.ManagementShopApiService;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShopRepository;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain.DeleteManagementShopImageUseCase;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain.DeleteManagementShopUseCase;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain.FindManagementShopUseCase;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain.SelectManagementShopThumbnailUseCase;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain.UpdateManagementShopUseCase;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain.UploadManagementShopImageUseCase;

public final class ManagementShopEditViewModel_Factory implements Factory<ManagementShopEditViewModel> {
  /**
   * Supplies the first view model constructor argument. The remaining provider fields follow the
   * same order as the constructor's parameters, which keeps get, create and newInstance easy to
   * check against each other.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ManagementShopRepository> repositoryProvider;

  private final Provider<ManagementShopApiService> apiServiceProvider;

  private final Provider<ImageManager> imageManagerProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<FindManagementShopUseCase> findManagementShopProvider;

  private final Provider<SelectManagementShopThumbnailUseCase> selectManagementShopThumbnailProvider;

  private final Provider<UpdateManagementShopUseCase> updateManagementShopProvider;

  private final Provider<UploadManagementShopImageUseCase> uploadManagementShopImageProvider;

  private final Provider<DeleteManagementShopUseCase> deleteManagementShopProvider;

  /**
   * Supplies the eleventh and last constructor argument.
   */
  private final Provider<DeleteManagementShopImageUseCase> deleteManagementShopImageProvider;

  /**
   * Only stores the providers and invokes none of them, so no dependency is created until get is
   * called.
   */
  public ManagementShopEditViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ManagementShopRepository> repositoryProvider,
      Provider<ManagementShopApiService> apiServiceProvider,
      Provider<ImageManager> imageManagerProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<FindManagementShopUseCase> findManagementShopProvider,
      Provider<SelectManagementShopThumbnailUseCase> selectManagementShopThumbnailProvider,
      Provider<UpdateManagementShopUseCase> updateManagementShopProvider,
      Provider<UploadManagementShopImageUseCase> uploadManagementShopImageProvider,
      Provider<DeleteManagementShopUseCase> deleteManagementShopProvider,
      Provider<DeleteManagementShopImageUseCase> deleteManagementShopImageProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.imageManagerProvider = imageManagerProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.findManagementShopProvider = findManagementShopProvider;
    this.selectManagementShopThumbnailProvider = selectManagementShopThumbnailProvider;
    this.updateManagementShopProvider = updateManagementShopProvider;
    this.uploadManagementShopImageProvider = uploadManagementShopImageProvider;
    this.deleteManagementShopProvider = deleteManagementShopProvider;
    this.deleteManagementShopImageProvider = deleteManagementShopImageProvider;
  }

  /**
   * Calls every provider exactly once per invocation, left to right, in the order of newInstance's
   * parameters. For example, two calls to get make twenty-two provider calls and return two
   * distinct view models. If the view model gains or loses a constructor parameter, this call, the
   * fields, the constructor, create and newInstance must all change together.
   */
  @Override
  public ManagementShopEditViewModel get() {
    return newInstance(savedStateHandleProvider.get(), repositoryProvider.get(), apiServiceProvider.get(), imageManagerProvider.get(), userPreferencesRepositoryProvider.get(), findManagementShopProvider.get(), selectManagementShopThumbnailProvider.get(), updateManagementShopProvider.get(), uploadManagementShopImageProvider.get(), deleteManagementShopProvider.get(), deleteManagementShopImageProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It returns a new factory on each call,
   * unlike the single shared instance returned by the key module's factory.
   */
  public static ManagementShopEditViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ManagementShopRepository> repositoryProvider,
      Provider<ManagementShopApiService> apiServiceProvider,
      Provider<ImageManager> imageManagerProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<FindManagementShopUseCase> findManagementShopProvider,
      Provider<SelectManagementShopThumbnailUseCase> selectManagementShopThumbnailProvider,
      Provider<UpdateManagementShopUseCase> updateManagementShopProvider,
      Provider<UploadManagementShopImageUseCase> uploadManagementShopImageProvider,
      Provider<DeleteManagementShopUseCase> deleteManagementShopProvider,
      Provider<DeleteManagementShopImageUseCase> deleteManagementShopImageProvider) {
    return new ManagementShopEditViewModel_Factory(savedStateHandleProvider, repositoryProvider, apiServiceProvider, imageManagerProvider, userPreferencesRepositoryProvider, findManagementShopProvider, selectManagementShopThumbnailProvider, updateManagementShopProvider, uploadManagementShopImageProvider, deleteManagementShopProvider, deleteManagementShopImageProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, bypassing the providers
   * entirely. get delegates here, so this signature is the one place that must mirror the view
   * model constructor exactly.
   */
  public static ManagementShopEditViewModel newInstance(SavedStateHandle savedStateHandle,
      ManagementShopRepository repository, ManagementShopApiService apiService,
      ImageManager imageManager, UserPreferencesRepository userPreferencesRepository,
      FindManagementShopUseCase findManagementShop,
      SelectManagementShopThumbnailUseCase selectManagementShopThumbnail,
      UpdateManagementShopUseCase updateManagementShop,
      UploadManagementShopImageUseCase uploadManagementShopImage,
      DeleteManagementShopUseCase deleteManagementShop,
      DeleteManagementShopImageUseCase deleteManagementShopImage) {
    // Passes the arguments through unchanged and in declared order, without checking them.
    return new ManagementShopEditViewModel(savedStateHandle, repository, apiService, imageManager, userPreferencesRepository, findManagementShop, selectManagementShopThumbnail, updateManagementShop, uploadManagementShopImage, deleteManagementShop, deleteManagementShopImage);
  }
}
