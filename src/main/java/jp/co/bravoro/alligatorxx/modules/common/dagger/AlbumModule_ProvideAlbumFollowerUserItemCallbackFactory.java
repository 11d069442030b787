/*
 * Lets Dagger obtain the DiffUtil item callback for AlbumFollowerUser. Every get() goes through
 * the static helper to AlbumModule.provideAlbumFollowerUserItemCallback, and because that binding
 * has no scope, each call yields a new AlbumFollowerUserItemCallback.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import androidx.recyclerview.widget.DiffUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowerUser;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AlbumModule_ProvideAlbumFollowerUserItemCallbackFactory implements Factory<DiffUtil.ItemCallback<AlbumFollowerUser>> {
  private final AlbumModule module;

  public AlbumModule_ProvideAlbumFollowerUserItemCallbackFactory(AlbumModule module) {
    this.module = module;
  }

  @Override
  public DiffUtil.ItemCallback<AlbumFollowerUser> get() {
    return provideAlbumFollowerUserItemCallback(module);
  }

  public static AlbumModule_ProvideAlbumFollowerUserItemCallbackFactory create(AlbumModule module) {
    return new AlbumModule_ProvideAlbumFollowerUserItemCallbackFactory(module);
  }

  // Callers holding only a module instance can use this directly; get() routes through it too, so
  // the non-null rule holds on every path.
  public static DiffUtil.ItemCallback<AlbumFollowerUser> provideAlbumFollowerUserItemCallback(
      AlbumModule instance) {
    return Preconditions.checkNotNull(instance.provideAlbumFollowerUserItemCallback(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
