/*
 * Builds LikeViewModel objects for Dagger injection: get() draws a LikeRepository from the held
 * provider and passes it to newInstance, which constructs a new view model on every call. The
 * static create wraps a provider, and newInstance lets a caller supply the repository directly.
 */
package jp.co.bravoro.alligatorxx.modules.like;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeViewModel_Factory implements Factory<LikeViewModel> {
  private final Provider<LikeRepository> likeRepositoryProvider;

  public LikeViewModel_Factory(Provider<LikeRepository> likeRepositoryProvider) {
    this.likeRepositoryProvider = likeRepositoryProvider;
  }

  @Override
  public LikeViewModel get() {
    return newInstance(likeRepositoryProvider.get());
  }

  public static LikeViewModel_Factory create(Provider<LikeRepository> likeRepositoryProvider) {
    return new LikeViewModel_Factory(likeRepositoryProvider);
  }

  public static LikeViewModel newInstance(LikeRepository likeRepository) {
    return new LikeViewModel(likeRepository);
  }
}
