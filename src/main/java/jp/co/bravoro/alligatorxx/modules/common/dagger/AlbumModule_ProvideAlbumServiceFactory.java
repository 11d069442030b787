/*
 * Lets Dagger obtain AlbumApiService: get() delegates to the static helper, which calls
 * AlbumModule.provideAlbumService, in turn AlbumApiService.getInstance, and rejects a null result.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.album.api.AlbumApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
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

  public static AlbumApiService provideAlbumService(AlbumModule instance) {
    // The non-null check makes a failed getInstance show up at injection time, not later at the
    // first use of the service.
    return Preconditions.checkNotNull(instance.provideAlbumService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
