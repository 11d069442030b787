/*
 * Dagger factory for AlbumViewModel that holds providers for its three dependencies: the
 * SavedStateHandle, the album API service and the album repository. get resolves all three and
 * passes them to newInstance, so each call builds a new view model from fresh lookups. The
 * constructor and create only store the providers and resolve nothing.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.album.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.profile.other.features.album.api.AlbumApiService;
import jp.co.bravoro.alligatorxx.modules.profile.other.features.album.data.AlbumRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AlbumViewModel_Factory implements Factory<AlbumViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AlbumApiService> albumApiServiceProvider;

  private final Provider<AlbumRepository> albumRepositoryProvider;

  public AlbumViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AlbumApiService> albumApiServiceProvider,
      Provider<AlbumRepository> albumRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.albumApiServiceProvider = albumApiServiceProvider;
    this.albumRepositoryProvider = albumRepositoryProvider;
  }

  @Override
  public AlbumViewModel get() {
    // Argument order must match the AlbumViewModel constructor: state handle, then API service,
    // then repository.
    return newInstance(savedStateHandleProvider.get(), albumApiServiceProvider.get(), albumRepositoryProvider.get());
  }

  public static AlbumViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AlbumApiService> albumApiServiceProvider,
      Provider<AlbumRepository> albumRepositoryProvider) {
    return new AlbumViewModel_Factory(savedStateHandleProvider, albumApiServiceProvider, albumRepositoryProvider);
  }

  // Builds a view model straight from dependencies that are already resolved.
  public static AlbumViewModel newInstance(SavedStateHandle savedStateHandle,
      AlbumApiService albumApiService, AlbumRepository albumRepository) {
    return new AlbumViewModel(savedStateHandle, albumApiService, albumRepository);
  }
}
