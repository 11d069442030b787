/*
 * Lets Dagger obtain AlbumRepository: get() delegates to the static helper, which calls
 * AlbumModule.provideAlbumRepository and rejects a null. Each get() reaches getInstance again
 * unless a scoping wrapper keeps the first result.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.album.AlbumRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AlbumModule_ProvideAlbumRepositoryFactory implements Factory<AlbumRepository> {
  private final AlbumModule module;

  public AlbumModule_ProvideAlbumRepositoryFactory(AlbumModule module) {
    this.module = module;
  }

  @Override
  public AlbumRepository get() {
    return provideAlbumRepository(module);
  }

  public static AlbumModule_ProvideAlbumRepositoryFactory create(AlbumModule module) {
    return new AlbumModule_ProvideAlbumRepositoryFactory(module);
  }

  public static AlbumRepository provideAlbumRepository(AlbumModule instance) {
    // Throws a NullPointerException with this message if getInstance returns null.
    return Preconditions.checkNotNull(instance.provideAlbumRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
