/*
 * Lets Dagger obtain AlbumModel: get() calls the static helper, which asks
 * AlbumModule.provideAlbumModel, that is AlbumModel.getInstance, and throws if the result is null.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.album.AlbumModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AlbumModule_ProvideAlbumModelFactory implements Factory<AlbumModel> {
  private final AlbumModule module;

  public AlbumModule_ProvideAlbumModelFactory(AlbumModule module) {
    this.module = module;
  }

  @Override
  public AlbumModel get() {
    return provideAlbumModel(module);
  }

  public static AlbumModule_ProvideAlbumModelFactory create(AlbumModule module) {
    return new AlbumModule_ProvideAlbumModelFactory(module);
  }

  public static AlbumModel provideAlbumModel(AlbumModule instance) {
    // The message fires only when the module returns null, as the @Provides method is not marked
    // @Nullable.
    return Preconditions.checkNotNull(instance.provideAlbumModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
