/*
 * Hands AlbumFollowAdapter instances to Dagger from an AlbumModule. get() calls the static
 * provider, which calls the module's unscoped method and throws NullPointerException if it returns
 * null, so each get() yields a newly constructed adapter.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.album;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowAdapter;

public final class AlbumModule_ProvideAlbumFollowListAdapterFactory implements Factory<AlbumFollowAdapter> {
  private final AlbumModule module;

  public AlbumModule_ProvideAlbumFollowListAdapterFactory(AlbumModule module) {
    this.module = module;
  }

  @Override
  public AlbumFollowAdapter get() {
    return provideAlbumFollowListAdapter(module);
  }

  public static AlbumModule_ProvideAlbumFollowListAdapterFactory create(AlbumModule module) {
    return new AlbumModule_ProvideAlbumFollowListAdapterFactory(module);
  }

  /**
   * Static, so a caller that holds a module can obtain an adapter without creating a factory.
   */
  public static AlbumFollowAdapter provideAlbumFollowListAdapter(AlbumModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlbumFollowListAdapter());
  }
}
