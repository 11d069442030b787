/*
 * Supplies LikeModel through LikeModule.provideLikeModel, taking a LikeRepository from its
 * provider. Through LikeModule, this is a second way to obtain LikeModel besides the constructor
 * factory.
 */
package jp.co.bravoro.alligatorxx.modules.like;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LikeModule_ProvideLikeModelFactory implements Factory<LikeModel> {
  private final LikeModule module;

  private final Provider<LikeRepository> likeRepositoryProvider;

  public LikeModule_ProvideLikeModelFactory(LikeModule module,
      Provider<LikeRepository> likeRepositoryProvider) {
    this.module = module;
    this.likeRepositoryProvider = likeRepositoryProvider;
  }

  @Override
  public LikeModel get() {
    // The repository is fetched on each get(), and the module method decides whether a new model
    // results.
    return provideLikeModel(module, likeRepositoryProvider.get());
  }

  public static LikeModule_ProvideLikeModelFactory create(LikeModule module,
      Provider<LikeRepository> likeRepositoryProvider) {
    return new LikeModule_ProvideLikeModelFactory(module, likeRepositoryProvider);
  }

  // The null check turns a null returned by the module into an immediate exception that names the
  // provides method, instead of a null injected into consumers.
  public static LikeModel provideLikeModel(LikeModule instance,
      LikeRepository likeRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideLikeModel(likeRepository));
  }
}
