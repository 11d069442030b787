/*
 * Lets Dagger obtain the DiffUtil item callback for AlbumFollowUser. Every get() calls
 * AlbumModule.provideAlbumFollowUserItemCallback through the static helper, so each call returns a
 * new AlbumFollowUserItemCallback.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import androidx.recyclerview.widget.DiffUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowUser;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AlbumModule_ProvideAlbumFollowUserItemCallbackFactory implements Factory<DiffUtil.ItemCallback<AlbumFollowUser>> {
  private final AlbumModule module;

  public AlbumModule_ProvideAlbumFollowUserItemCallbackFactory(AlbumModule module) {
    this.module = module;
  }

  @Override
  public DiffUtil.ItemCallback<AlbumFollowUser> get() {
    return provideAlbumFollowUserItemCallback(module);
  }

  public static AlbumModule_ProvideAlbumFollowUserItemCallbackFactory create(AlbumModule module) {
    return new AlbumModule_ProvideAlbumFollowUserItemCallbackFactory(module);
  }

  // Static, so code that holds a module can run the provision without creating a factory. The null
  // check still applies on both paths because get() also routes through here.
  public static DiffUtil.ItemCallback<AlbumFollowUser> provideAlbumFollowUserItemCallback(
      AlbumModule instance) {
    return Preconditions.checkNotNull(instance.provideAlbumFollowUserItemCallback(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
