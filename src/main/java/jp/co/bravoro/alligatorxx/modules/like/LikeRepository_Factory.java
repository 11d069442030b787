/*
 * Builds LikeRepository objects for Dagger injection: get() asks the held LikeDao provider for a
 * DAO on each call and hands it to newInstance, so every get() yields a new repository, while
 * create wraps a provider.
 */
package jp.co.bravoro.alligatorxx.modules.like;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeRepository_Factory implements Factory<LikeRepository> {
  private final Provider<LikeDao> likeDaoProvider;

  public LikeRepository_Factory(Provider<LikeDao> likeDaoProvider) {
    this.likeDaoProvider = likeDaoProvider;
  }

  @Override
  public LikeRepository get() {
    return newInstance(likeDaoProvider.get());
  }

  public static LikeRepository_Factory create(Provider<LikeDao> likeDaoProvider) {
    return new LikeRepository_Factory(likeDaoProvider);
  }

  public static LikeRepository newInstance(LikeDao likeDao) {
    return new LikeRepository(likeDao);
  }
}
