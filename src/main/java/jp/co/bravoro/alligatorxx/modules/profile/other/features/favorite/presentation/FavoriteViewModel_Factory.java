/*
 * Builds a FavoriteViewModel for Dagger by taking a SavedStateHandle, a FavoriteApiService and a
 * FavoriteRepository from three providers and passing them to the view model's constructor. The
 * providers are stored once at construction and asked again on every get(), so each call builds a
 * new view model from whatever the providers return at that moment.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.favorite.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.favorite.api.FavoriteApiService;
import jp.co.bravoro.alligatorxx.modules.profile.other.features.favorite.data.FavoriteRepository;

public final class FavoriteViewModel_Factory implements Factory<FavoriteViewModel> {
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    private final Provider<FavoriteApiService> favoriteApiServiceProvider;

    private final Provider<FavoriteRepository> favoriteRepositoryProvider;

    public FavoriteViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<FavoriteApiService> favoriteApiServiceProvider,
            Provider<FavoriteRepository> favoriteRepositoryProvider) {
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.favoriteApiServiceProvider = favoriteApiServiceProvider;
        this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    }

    /**
     * Resolves the three dependencies in constructor-argument order and hands them to newInstance,
     * so Dagger and direct callers share one construction path.
     */
    @Override
    public FavoriteViewModel get() {
        return newInstance(savedStateHandleProvider.get(), favoriteApiServiceProvider.get(), favoriteRepositoryProvider.get());
    }

    public static FavoriteViewModel_Factory create(
            Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<FavoriteApiService> favoriteApiServiceProvider,
            Provider<FavoriteRepository> favoriteRepositoryProvider) {
        return new FavoriteViewModel_Factory(savedStateHandleProvider, favoriteApiServiceProvider, favoriteRepositoryProvider);
    }

    /**
     * Takes dependencies that are already resolved, so code holding instances rather than
     * providers can build the view model without a factory object.
     */
    public static FavoriteViewModel newInstance(SavedStateHandle savedStateHandle,
            FavoriteApiService favoriteApiService, FavoriteRepository favoriteRepository) {
        return new FavoriteViewModel(savedStateHandle, favoriteApiService, favoriteRepository);
    }
}
