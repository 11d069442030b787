/*
 * Lets Dagger obtain an AlbumFollowerAdapter. get() fetches a DiffUtil item callback for
 * AlbumFollowerUser from its provider and hands it, together with the module, to the static
 * helper, which calls provideAlbumFollowerListAdapter and refuses a null result.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import androidx.recyclerview.widget.DiffUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerAdapter;
import jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowerUser;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AlbumModule_ProvideAlbumFollowerListAdapterFactory implements Factory<AlbumFollowerAdapter> {
  private final AlbumModule module;

  // get() asks this provider once per call, so under AlbumModule's unscoped callback binding each
  // adapter comes with a newly built callback.
  private final Provider<DiffUtil.ItemCallback<AlbumFollowerUser>> albumFollowerUserItemCallbackProvider;

  public AlbumModule_ProvideAlbumFollowerListAdapterFactory(AlbumModule module,
      Provider<DiffUtil.ItemCallback<AlbumFollowerUser>> albumFollowerUserItemCallbackProvider) {
    this.module = module;
    this.albumFollowerUserItemCallbackProvider = albumFollowerUserItemCallbackProvider;
  }

  @Override
  public AlbumFollowerAdapter get() {
    return provideAlbumFollowerListAdapter(module, albumFollowerUserItemCallbackProvider.get());
  }

  public static AlbumModule_ProvideAlbumFollowerListAdapterFactory create(AlbumModule module,
      Provider<DiffUtil.ItemCallback<AlbumFollowerUser>> albumFollowerUserItemCallbackProvider) {
    return new AlbumModule_ProvideAlbumFollowerListAdapterFactory(module, albumFollowerUserItemCallbackProvider);
  }

  public static AlbumFollowerAdapter provideAlbumFollowerListAdapter(AlbumModule instance,
      DiffUtil.ItemCallback<AlbumFollowerUser> albumFollowerUserItemCallback) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of passing null on to the injection site.
    return Preconditions.checkNotNull(instance.provideAlbumFollowerListAdapter(albumFollowerUserItemCallback),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
