/*
 * Builds LikeFollowViewModel for dependency injection by fetching a LikeModel from its provider
 * and passing it to the constructor.
 */
package jp.co.bravoro.alligatorxx.modules.like;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LikeFollowViewModel_Factory implements Factory<LikeFollowViewModel> {
  private final Provider<LikeModel> likeModelProvider;

  public LikeFollowViewModel_Factory(Provider<LikeModel> likeModelProvider) {
    this.likeModelProvider = likeModelProvider;
  }

  @Override
  public LikeFollowViewModel get() {
    // The provider is read on each get(), so every call yields a new view model; whether the
    // LikeModel is shared depends on its binding.
    return newInstance(likeModelProvider.get());
  }

  public static LikeFollowViewModel_Factory create(Provider<LikeModel> likeModelProvider) {
    return new LikeFollowViewModel_Factory(likeModelProvider);
  }

  public static LikeFollowViewModel newInstance(LikeModel likeModel) {
    return new LikeFollowViewModel(likeModel);
  }
}
