/*
 * Supplies the AlbumModel binding. get() delegates to the static provider, which calls
 * AlbumModule.provideAlbumModel() and throws NullPointerException if that returns null.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.album;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.album.AlbumModel;

public final class AlbumModule_ProvideAlbumModelFactory implements Factory<AlbumModel> {
  private final AlbumModule module;

  public AlbumModule_ProvideAlbumModelFactory(AlbumModule module) {
    this.module = module;
  }

  /**
   * This factory stores nothing between calls, and every get() reaches the module.
   */
  @Override
  public AlbumModel get() {
    return provideAlbumModel(module);
  }

  public static AlbumModule_ProvideAlbumModelFactory create(AlbumModule module) {
    return new AlbumModule_ProvideAlbumModelFactory(module);
  }

  public static AlbumModel provideAlbumModel(AlbumModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlbumModel());
  }
}
