/*
 * Supplies the AlbumRepository binding. get() passes through the static provider to
 * AlbumModule.provideAlbumRepository(), and a null result throws NullPointerException instead of
 * being injected.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.album;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.album.AlbumRepository;

public final class AlbumModule_ProvideAlbumRepositoryFactory implements Factory<AlbumRepository> {
  private final AlbumModule module;

  public AlbumModule_ProvideAlbumRepositoryFactory(AlbumModule module) {
    this.module = module;
  }

  /**
   * No result is kept here, so each call repeats the module lookup.
   */
  @Override
  public AlbumRepository get() {
    return provideAlbumRepository(module);
  }

  public static AlbumModule_ProvideAlbumRepositoryFactory create(AlbumModule module) {
    return new AlbumModule_ProvideAlbumRepositoryFactory(module);
  }

  public static AlbumRepository provideAlbumRepository(AlbumModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlbumRepository());
  }
}
