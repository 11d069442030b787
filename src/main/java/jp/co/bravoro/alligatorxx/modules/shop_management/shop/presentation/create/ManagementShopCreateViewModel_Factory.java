/*
 * Builds ManagementShopCreateViewModel instances from ten providers: the shop repository, its API
 * service, an ImageManager, the user preferences repository, and six shop use cases for loading a
 * draft, choosing a thumbnail, updating, uploading an image, deleting the shop and deleting an
 * image. get() resolves every provider in constructor order and passes the objects to newInstance,
 * the only place that calls the ViewModel constructor. Each dependency type appears once in the
 * list, so if the ViewModel constructor's parameters are reordered, the call in newInstance stops
 * compiling until its arguments are reordered to match.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.create;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.file.ImageManager;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.ManagementShopApiService;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShopRepository;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain.DeleteManagementShopImageUseCase;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain.DeleteManagementShopUseCase;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain.GetManagementShopDraftUseCase;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain.SelectManagementShopThumbnailUseCase;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain.UpdateManagementShopUseCase;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain.UploadManagementShopImageUseCase;

public final class ManagementShopCreateViewModel_Factory implements Factory<ManagementShopCreateViewModel> {
  private final Provider<ManagementShopRepository> repositoryProvider;

  private final Provider<ManagementShopApiService> apiServiceProvider;

  private final Provider<ImageManager> imageManagerProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  /**
   * The use cases are held as providers rather than objects, so none is built until get() runs,
   * and every get() asks all six again instead of reusing earlier results.
   */
  private final Provider<GetManagementShopDraftUseCase> getManagementShopDraftProvider;

  private final Provider<SelectManagementShopThumbnailUseCase> selectManagementShopThumbnailProvider;

  private final Provider<UpdateManagementShopUseCase> updateManagementShopProvider;

  private final Provider<UploadManagementShopImageUseCase> uploadManagementShopImageProvider;

  private final Provider<DeleteManagementShopUseCase> deleteManagementShopProvider;

  private final Provider<DeleteManagementShopImageUseCase> deleteManagementShopImageProvider;

  /**
   * The parameter order here, in create() and in newInstance must stay aligned with the field
   * assignments. The constructor does no validation and accepts null providers, which fail only
   * when get() later dereferences them.
   */
  public ManagementShopCreateViewModel_Factory(
      Provider<ManagementShopRepository> repositoryProvider,
      Provider<ManagementShopApiService> apiServiceProvider,
      Provider<ImageManager> imageManagerProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<GetManagementShopDraftUseCase> getManagementShopDraftProvider,
      Provider<SelectManagementShopThumbnailUseCase> selectManagementShopThumbnailProvider,
      Provider<UpdateManagementShopUseCase> updateManagementShopProvider,
      Provider<UploadManagementShopImageUseCase> uploadManagementShopImageProvider,
      Provider<DeleteManagementShopUseCase> deleteManagementShopProvider,
      Provider<DeleteManagementShopImageUseCase> deleteManagementShopImageProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.imageManagerProvider = imageManagerProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.getManagementShopDraftProvider = getManagementShopDraftProvider;
    this.selectManagementShopThumbnailProvider = selectManagementShopThumbnailProvider;
    this.updateManagementShopProvider = updateManagementShopProvider;
    this.uploadManagementShopImageProvider = uploadManagementShopImageProvider;
    this.deleteManagementShopProvider = deleteManagementShopProvider;
    this.deleteManagementShopImageProvider = deleteManagementShopImageProvider;
  }

  @Override
  public ManagementShopCreateViewModel get() {
    // Arguments are evaluated left to right, so providers are queried in declaration order from
    // repository to deleteManagementShopImage. If one throws, the ones after it are never asked
    // and no ViewModel is built. Each successful call yields a new ViewModel object, because
    // newInstance uses new; the dependency objects are whatever the providers return.
    return newInstance(repositoryProvider.get(), apiServiceProvider.get(), imageManagerProvider.get(), userPreferencesRepositoryProvider.get(), getManagementShopDraftProvider.get(), selectManagementShopThumbnailProvider.get(), updateManagementShopProvider.get(), uploadManagementShopImageProvider.get(), deleteManagementShopProvider.get(), deleteManagementShopImageProvider.get());
  }

  /**
   * Static alias for the constructor, taking the same ten providers in the same order.
   */
  public static ManagementShopCreateViewModel_Factory create(
      Provider<ManagementShopRepository> repositoryProvider,
      Provider<ManagementShopApiService> apiServiceProvider,
      Provider<ImageManager> imageManagerProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<GetManagementShopDraftUseCase> getManagementShopDraftProvider,
      Provider<SelectManagementShopThumbnailUseCase> selectManagementShopThumbnailProvider,
      Provider<UpdateManagementShopUseCase> updateManagementShopProvider,
      Provider<UploadManagementShopImageUseCase> uploadManagementShopImageProvider,
      Provider<DeleteManagementShopUseCase> deleteManagementShopProvider,
      Provider<DeleteManagementShopImageUseCase> deleteManagementShopImageProvider) {
    return new ManagementShopCreateViewModel_Factory(repositoryProvider, apiServiceProvider, imageManagerProvider, userPreferencesRepositoryProvider, getManagementShopDraftProvider, selectManagementShopThumbnailProvider, updateManagementShopProvider, uploadManagementShopImageProvider, deleteManagementShopProvider, deleteManagementShopImageProvider);
  }

  /**
   * Takes resolved objects instead of providers, so code that already holds the ten dependencies
   * can build the ViewModel without wrapping them; it returns a new ViewModel on every call.
   */
  public static ManagementShopCreateViewModel newInstance(ManagementShopRepository repository,
      ManagementShopApiService apiService, ImageManager imageManager,
      UserPreferencesRepository userPreferencesRepository,
      GetManagementShopDraftUseCase getManagementShopDraft,
      SelectManagementShopThumbnailUseCase selectManagementShopThumbnail,
      UpdateManagementShopUseCase updateManagementShop,
      UploadManagementShopImageUseCase uploadManagementShopImage,
      DeleteManagementShopUseCase deleteManagementShop,
      DeleteManagementShopImageUseCase deleteManagementShopImage) {
    return new ManagementShopCreateViewModel(repository, apiService, imageManager, userPreferencesRepository, getManagementShopDraft, selectManagementShopThumbnail, updateManagementShop, uploadManagementShopImage, deleteManagementShop, deleteManagementShopImage);
  }
}
