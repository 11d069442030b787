/*
 * Constructs AlbumViewModel instances for injection from six providers: the image manager, the
 * fetch, upload and delete album image use cases, the user preferences repository and the album
 * image repository. The constructor and create() only store the providers; get() resolves them and
 * passes the results through newInstance, the single place the view model constructor is called.
 * Changing that constructor therefore means updating the fields, both parameter lists and the
 * argument order here together.
 */
package jp.co.bravoro.alligatorxx.modules.album.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.album.image.data.AlbumImageRepository;
import jp.co.bravoro.alligatorxx.modules.album.image.domain.DeleteAlbumImageUseCase;
import jp.co.bravoro.alligatorxx.modules.album.image.domain.FetchAlbumImageUseCase;
import jp.co.bravoro.alligatorxx.modules.album.image.domain.UploadAlbumImageUseCase;
import jp.co.bravoro.alligatorxx.modules.file.ImageManager;

public final class AlbumViewModel_Factory implements Factory<AlbumViewModel> {
  private final Provider<ImageManager> imageManagerProvider;

  private final Provider<FetchAlbumImageUseCase> fetchAlbumImageProvider;

  private final Provider<UploadAlbumImageUseCase> uploadAlbumImageProvider;

  private final Provider<DeleteAlbumImageUseCase> deleteAlbumImageProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<AlbumImageRepository> albumImageRepositoryProvider;

  public AlbumViewModel_Factory(Provider<ImageManager> imageManagerProvider,
      Provider<FetchAlbumImageUseCase> fetchAlbumImageProvider,
      Provider<UploadAlbumImageUseCase> uploadAlbumImageProvider,
      Provider<DeleteAlbumImageUseCase> deleteAlbumImageProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<AlbumImageRepository> albumImageRepositoryProvider) {
    this.imageManagerProvider = imageManagerProvider;
    this.fetchAlbumImageProvider = fetchAlbumImageProvider;
    this.uploadAlbumImageProvider = uploadAlbumImageProvider;
    this.deleteAlbumImageProvider = deleteAlbumImageProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.albumImageRepositoryProvider = albumImageRepositoryProvider;
  }

  @Override
  public AlbumViewModel get() {
    // Providers are resolved left to right, so if an earlier provider throws, the later ones are
    // never asked; each successful call yields a new view model.
    return newInstance(imageManagerProvider.get(), fetchAlbumImageProvider.get(), uploadAlbumImageProvider.get(), deleteAlbumImageProvider.get(), userPreferencesRepositoryProvider.get(), albumImageRepositoryProvider.get());
  }

  public static AlbumViewModel_Factory create(Provider<ImageManager> imageManagerProvider,
      Provider<FetchAlbumImageUseCase> fetchAlbumImageProvider,
      Provider<UploadAlbumImageUseCase> uploadAlbumImageProvider,
      Provider<DeleteAlbumImageUseCase> deleteAlbumImageProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<AlbumImageRepository> albumImageRepositoryProvider) {
    // Static counterpart of the constructor, so callers can obtain a factory without naming the
    // constructor; it does no resolution of its own.
    return new AlbumViewModel_Factory(imageManagerProvider, fetchAlbumImageProvider, uploadAlbumImageProvider, deleteAlbumImageProvider, userPreferencesRepositoryProvider, albumImageRepositoryProvider);
  }

  public static AlbumViewModel newInstance(ImageManager imageManager,
      FetchAlbumImageUseCase fetchAlbumImage, UploadAlbumImageUseCase uploadAlbumImage,
      DeleteAlbumImageUseCase deleteAlbumImage,
      UserPreferencesRepository userPreferencesRepository,
      AlbumImageRepository albumImageRepository) {
    // The three use cases sit between the image manager and the two repositories, matching the
    // view model constructor's parameter order.
    return new AlbumViewModel(imageManager, fetchAlbumImage, uploadAlbumImage, deleteAlbumImage, userPreferencesRepository, albumImageRepository);
  }
}
