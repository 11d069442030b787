/*
 * Builds LikeFollowerViewModel for dependency injection from a LikeModel taken from its provider;
 * the same LikeModel type also feeds the follow view model.
 */
package jp.co.bravoro.alligatorxx.modules.like;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LikeFollowerViewModel_Factory implements Factory<LikeFollowerViewModel> {
  private final Provider<LikeModel> likeModelProvider;

  public LikeFollowerViewModel_Factory(Provider<LikeModel> likeModelProvider) {
    this.likeModelProvider = likeModelProvider;
  }

  @Override
  public LikeFollowerViewModel get() {
    // The provider is read each time, so each get() constructs a new view model; sharing of the
    // LikeModel depends on its binding.
    return newInstance(likeModelProvider.get());
  }

  public static LikeFollowerViewModel_Factory create(Provider<LikeModel> likeModelProvider) {
    return new LikeFollowerViewModel_Factory(likeModelProvider);
  }

  public static LikeFollowerViewModel newInstance(LikeModel likeModel) {
    return new LikeFollowerViewModel(likeModel);
  }
}
