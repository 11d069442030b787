/*
 * Builds LikeViewModel for Dagger from providers of the follow repository, the follower repository
 * and the user-preferences repository. Each get() resolves the three providers and passes their
 * values to newInstance, which calls the LikeViewModel constructor in that same order. create()
 * bundles the providers into a new factory. LikeViewModel_HiltModules.BindsModule binds a
 * LikeViewModel into Hilt's ViewModel map.
 */
package jp.co.bravoro.alligatorxx.modules.like.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.like.follow.data.LikeFollowRepository;
import jp.co.bravoro.alligatorxx.modules.like.follower.data.LikeFollowerRepository;

public final class LikeViewModel_Factory implements Factory<LikeViewModel> {
  private final Provider<LikeFollowRepository> likeFollowRepositoryProvider;

  private final Provider<LikeFollowerRepository> likeFollowerRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public LikeViewModel_Factory(Provider<LikeFollowRepository> likeFollowRepositoryProvider,
      Provider<LikeFollowerRepository> likeFollowerRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.likeFollowRepositoryProvider = likeFollowRepositoryProvider;
    this.likeFollowerRepositoryProvider = likeFollowerRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public LikeViewModel get() {
    // The follow and follower repositories have different types, so reordering these arguments
    // would fail to compile rather than silently swap them. Each call still creates a new
    // LikeViewModel.
    return newInstance(likeFollowRepositoryProvider.get(), likeFollowerRepositoryProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static LikeViewModel_Factory create(
      Provider<LikeFollowRepository> likeFollowRepositoryProvider,
      Provider<LikeFollowerRepository> likeFollowerRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new LikeViewModel_Factory(likeFollowRepositoryProvider, likeFollowerRepositoryProvider, userPreferencesRepositoryProvider);
  }

  public static LikeViewModel newInstance(LikeFollowRepository likeFollowRepository,
      LikeFollowerRepository likeFollowerRepository,
      UserPreferencesRepository userPreferencesRepository) {
    return new LikeViewModel(likeFollowRepository, likeFollowerRepository, userPreferencesRepository);
  }
}
