/*
 * Lets Dagger obtain an AlbumFollowAdapter from AlbumModule. get() first asks the callback
 * provider for a DiffUtil item callback and then passes it to the module's
 * provideAlbumFollowListAdapter through the static helper, which rejects a null result.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import androidx.recyclerview.widget.DiffUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowAdapter;
import jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowUser;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AlbumModule_ProvideAlbumFollowListAdapterFactory implements Factory<AlbumFollowAdapter> {
  private final AlbumModule module;

  // Consulted once per get(). Because AlbumModule's callback binding is unscoped, each adapter
  // request also builds a new callback.
  private final Provider<DiffUtil.ItemCallback<AlbumFollowUser>> albumFollowUserItemCallbackProvider;

  public AlbumModule_ProvideAlbumFollowListAdapterFactory(AlbumModule module,
      Provider<DiffUtil.ItemCallback<AlbumFollowUser>> albumFollowUserItemCallbackProvider) {
    this.module = module;
    this.albumFollowUserItemCallbackProvider = albumFollowUserItemCallbackProvider;
  }

  @Override
  public AlbumFollowAdapter get() {
    return provideAlbumFollowListAdapter(module, albumFollowUserItemCallbackProvider.get());
  }

  public static AlbumModule_ProvideAlbumFollowListAdapterFactory create(AlbumModule module,
      Provider<DiffUtil.ItemCallback<AlbumFollowUser>> albumFollowUserItemCallbackProvider) {
    return new AlbumModule_ProvideAlbumFollowListAdapterFactory(module, albumFollowUserItemCallbackProvider);
  }

  public static AlbumFollowAdapter provideAlbumFollowListAdapter(AlbumModule instance,
      DiffUtil.ItemCallback<AlbumFollowUser> albumFollowUserItemCallback) {
    // checkNotNull throws a NullPointerException with this message if the module returns null,
    // because the binding is not declared @Nullable.
    return Preconditions.checkNotNull(instance.provideAlbumFollowListAdapter(albumFollowUserItemCallback),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
