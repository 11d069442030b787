/*
 * Supplies the AlbumFollowerModel binding by delegating to
 * AlbumModule.provideAlbumFollowerListModel(). A null return throws NullPointerException instead
 * of being injected.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.album;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerModel;

public final class AlbumModule_ProvideAlbumFollowerListModelFactory implements Factory<AlbumFollowerModel> {
  private final AlbumModule module;

  public AlbumModule_ProvideAlbumFollowerListModelFactory(AlbumModule module) {
    this.module = module;
  }

  /**
   * Calls the module on each invocation and keeps no instance of its own between calls.
   */
  @Override
  public AlbumFollowerModel get() {
    return provideAlbumFollowerListModel(module);
  }

  public static AlbumModule_ProvideAlbumFollowerListModelFactory create(AlbumModule module) {
    return new AlbumModule_ProvideAlbumFollowerListModelFactory(module);
  }

  public static AlbumFollowerModel provideAlbumFollowerListModel(AlbumModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlbumFollowerListModel());
  }
}
