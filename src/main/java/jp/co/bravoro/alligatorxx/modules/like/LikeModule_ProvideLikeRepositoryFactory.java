/*
 * Supplies LikeRepository by handing a LikeDao from its provider to
 * LikeModule.provideLikeRepository, linking the DAO factory to the model factory.
 */
package jp.co.bravoro.alligatorxx.modules.like;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LikeModule_ProvideLikeRepositoryFactory implements Factory<LikeRepository> {
  private final LikeModule module;

  private final Provider<LikeDao> likeDaoProvider;

  public LikeModule_ProvideLikeRepositoryFactory(LikeModule module,
      Provider<LikeDao> likeDaoProvider) {
    this.module = module;
    this.likeDaoProvider = likeDaoProvider;
  }

  @Override
  public LikeRepository get() {
    // The DAO is obtained lazily, on each get(), so a scope placed around this factory decides how
    // often the repository is rebuilt.
    return provideLikeRepository(module, likeDaoProvider.get());
  }

  public static LikeModule_ProvideLikeRepositoryFactory create(LikeModule module,
      Provider<LikeDao> likeDaoProvider) {
    return new LikeModule_ProvideLikeRepositoryFactory(module, likeDaoProvider);
  }

  // Rejects a null return from the module method with an exception, so every consumer of
  // LikeRepository receives a non-null value.
  public static LikeRepository provideLikeRepository(LikeModule instance, LikeDao likeDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideLikeRepository(likeDao));
  }
}
