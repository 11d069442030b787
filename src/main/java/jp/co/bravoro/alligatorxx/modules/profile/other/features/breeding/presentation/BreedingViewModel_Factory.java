/*
 * Builds a BreedingViewModel for Dagger by taking a SavedStateHandle, a BreedingApiService and a
 * BreedingRepository from three providers and passing them to the view model's constructor. The
 * providers are stored once at construction and asked again on every get(), so each call builds a
 * new view model from whatever the providers return at that moment.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.breeding.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.breeding.api.BreedingApiService;
import jp.co.bravoro.alligatorxx.modules.profile.other.features.breeding.data.BreedingRepository;

public final class BreedingViewModel_Factory implements Factory<BreedingViewModel> {
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    private final Provider<BreedingApiService> breedingApiServiceProvider;

    private final Provider<BreedingRepository> breedingRepositoryProvider;

    public BreedingViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<BreedingApiService> breedingApiServiceProvider,
            Provider<BreedingRepository> breedingRepositoryProvider) {
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.breedingApiServiceProvider = breedingApiServiceProvider;
        this.breedingRepositoryProvider = breedingRepositoryProvider;
    }

    /**
     * Resolves the three dependencies in constructor-argument order and hands them to newInstance,
     * so Dagger and direct callers share one construction path.
     */
    @Override
    public BreedingViewModel get() {
        return newInstance(savedStateHandleProvider.get(), breedingApiServiceProvider.get(), breedingRepositoryProvider.get());
    }

    public static BreedingViewModel_Factory create(
            Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<BreedingApiService> breedingApiServiceProvider,
            Provider<BreedingRepository> breedingRepositoryProvider) {
        return new BreedingViewModel_Factory(savedStateHandleProvider, breedingApiServiceProvider, breedingRepositoryProvider);
    }

    /**
     * Takes dependencies that are already resolved, so code holding instances rather than
     * providers can build the view model without a factory object.
     */
    public static BreedingViewModel newInstance(SavedStateHandle savedStateHandle,
            BreedingApiService breedingApiService, BreedingRepository breedingRepository) {
        return new BreedingViewModel(savedStateHandle, breedingApiService, breedingRepository);
    }
}
