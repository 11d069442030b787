/*
 * Builds DeleteAlbumImageUseCase objects for dependency injection from three providers: a
 * transaction wrapper, the album image repository and the album image API service. The constructor
 * and create() only store the providers, and they are resolved only when get() runs, so no
 * dependency is built until a use case is requested.
 */
package jp.co.bravoro.alligatorxx.modules.album.image.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.album.image.api.AlbumImageApiService;
import jp.co.bravoro.alligatorxx.modules.album.image.data.AlbumImageRepository;
import jp.co.bravoro.alligatorxx.modules.database.WithTransaction;

public final class DeleteAlbumImageUseCase_Factory implements Factory<DeleteAlbumImageUseCase> {
  private final Provider<WithTransaction> withTransactionProvider;

  private final Provider<AlbumImageRepository> repositoryProvider;

  private final Provider<AlbumImageApiService> apiServiceProvider;

  public DeleteAlbumImageUseCase_Factory(Provider<WithTransaction> withTransactionProvider,
      Provider<AlbumImageRepository> repositoryProvider,
      Provider<AlbumImageApiService> apiServiceProvider) {
    this.withTransactionProvider = withTransactionProvider;
    this.repositoryProvider = repositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DeleteAlbumImageUseCase get() {
    // Each call resolves all three providers in argument order and constructs a fresh use case;
    // whether the dependencies themselves are shared depends on how their providers are scoped.
    return newInstance(withTransactionProvider.get(), repositoryProvider.get(), apiServiceProvider.get());
  }

  public static DeleteAlbumImageUseCase_Factory create(
      Provider<WithTransaction> withTransactionProvider,
      Provider<AlbumImageRepository> repositoryProvider,
      Provider<AlbumImageApiService> apiServiceProvider) {
    return new DeleteAlbumImageUseCase_Factory(withTransactionProvider, repositoryProvider, apiServiceProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the use case directly, bypassing
   * the providers.
   */
  public static DeleteAlbumImageUseCase newInstance(WithTransaction withTransaction,
      AlbumImageRepository repository, AlbumImageApiService apiService) {
    return new DeleteAlbumImageUseCase(withTransaction, repository, apiService);
  }
}
