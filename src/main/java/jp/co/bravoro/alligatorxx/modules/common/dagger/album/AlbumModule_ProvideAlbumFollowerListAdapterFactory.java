/*
 * Hands AlbumFollowerAdapter instances to Dagger from an AlbumModule. get() goes through the
 * static provider, which calls the module's unscoped method and throws NullPointerException on a
 * null result, so every get() produces a new adapter.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.album;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerAdapter;

public final class AlbumModule_ProvideAlbumFollowerListAdapterFactory implements Factory<AlbumFollowerAdapter> {
  private final AlbumModule module;

  public AlbumModule_ProvideAlbumFollowerListAdapterFactory(AlbumModule module) {
    this.module = module;
  }

  @Override
  public AlbumFollowerAdapter get() {
    return provideAlbumFollowerListAdapter(module);
  }

  public static AlbumModule_ProvideAlbumFollowerListAdapterFactory create(AlbumModule module) {
    return new AlbumModule_ProvideAlbumFollowerListAdapterFactory(module);
  }

  /**
   * Static, so the module's method can be reached without an instance of this factory.
   */
  public static AlbumFollowerAdapter provideAlbumFollowerListAdapter(AlbumModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlbumFollowerListAdapter());
  }
}
