/*
 * Supplies the AlbumFollowModel binding. Both get() and the static provider reach
 * AlbumModule.provideAlbumFollowListModel(), and a null result raises NullPointerException.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.album;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowModel;

public final class AlbumModule_ProvideAlbumFollowListModelFactory implements Factory<AlbumFollowModel> {
  private final AlbumModule module;

  public AlbumModule_ProvideAlbumFollowListModelFactory(AlbumModule module) {
    this.module = module;
  }

  /**
   * No caching happens here: every call asks the module again.
   */
  @Override
  public AlbumFollowModel get() {
    return provideAlbumFollowListModel(module);
  }

  public static AlbumModule_ProvideAlbumFollowListModelFactory create(AlbumModule module) {
    return new AlbumModule_ProvideAlbumFollowListModelFactory(module);
  }

  public static AlbumFollowModel provideAlbumFollowListModel(AlbumModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlbumFollowListModel());
  }
}
