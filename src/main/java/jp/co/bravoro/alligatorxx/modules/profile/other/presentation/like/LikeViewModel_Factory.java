/*
 * Builds LikeViewModel instances for Dagger: get() resolves the saved state handle and like API
 * providers and hands both to newInstance, which calls the constructor, while create() wraps the
 * providers in a new factory.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation.like;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.like.api.LikeApiService;

public final class LikeViewModel_Factory implements Factory<LikeViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LikeApiService> likeApiServiceProvider;

  /**
   * Providers are stored unchecked, so a null one fails only when get() runs.
   */
  public LikeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LikeApiService> likeApiServiceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.likeApiServiceProvider = likeApiServiceProvider;
  }

  @Override
  public LikeViewModel get() {
    // The saved state handle provider is queried first, and every call returns a new view model.
    return newInstance(savedStateHandleProvider.get(), likeApiServiceProvider.get());
  }

  public static LikeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LikeApiService> likeApiServiceProvider) {
    return new LikeViewModel_Factory(savedStateHandleProvider, likeApiServiceProvider);
  }

  public static LikeViewModel newInstance(SavedStateHandle savedStateHandle,
      LikeApiService likeApiService) {
    return new LikeViewModel(savedStateHandle, likeApiService);
  }
}
