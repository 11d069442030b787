/*
 * Builds LikeModel for dependency injection by calling its constructor with a LikeRepository taken
 * from the stored provider.
 */
package jp.co.bravoro.alligatorxx.modules.like;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LikeModel_Factory implements Factory<LikeModel> {
  private final Provider<LikeRepository> likeRepositoryProvider;

  public LikeModel_Factory(Provider<LikeRepository> likeRepositoryProvider) {
    this.likeRepositoryProvider = likeRepositoryProvider;
  }

  @Override
  public LikeModel get() {
    // The repository provider is read on each call, so every get() returns a new LikeModel.
    return newInstance(likeRepositoryProvider.get());
  }

  public static LikeModel_Factory create(Provider<LikeRepository> likeRepositoryProvider) {
    return new LikeModel_Factory(likeRepositoryProvider);
  }

  // Static so a component can construct LikeModel directly when it already holds a repository.
  public static LikeModel newInstance(LikeRepository likeRepository) {
    return new LikeModel(likeRepository);
  }
}
