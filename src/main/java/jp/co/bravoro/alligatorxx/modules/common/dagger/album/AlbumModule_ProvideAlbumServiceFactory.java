/*
 * Exposes AlbumModule.provideAlbumService() as a Dagger Factory; get() calls the module each time
 * and throws a NullPointerException if it returns null.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.album;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.album.api.AlbumApiService;

public final class AlbumModule_ProvideAlbumServiceFactory implements Factory<AlbumApiService> {
  private final AlbumModule module;

  public AlbumModule_ProvideAlbumServiceFactory(AlbumModule module) {
    this.module = module;
  }

  @Override
  public AlbumApiService get() {
    return provideAlbumService(module);
  }

  public static AlbumModule_ProvideAlbumServiceFactory create(AlbumModule module) {
    return new AlbumModule_ProvideAlbumServiceFactory(module);
  }

  /**
   * The static form lets the component call the module directly without allocating this factory.
   */
  public static AlbumApiService provideAlbumService(AlbumModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlbumService());
  }
}
