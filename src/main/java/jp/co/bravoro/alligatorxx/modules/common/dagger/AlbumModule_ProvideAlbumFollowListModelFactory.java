/*
 * Lets Dagger obtain the AlbumFollowModel binding: get() calls the static helper, which calls
 * AlbumModule.provideAlbumFollowListModel and throws if the result is null. The factory stores
 * nothing itself, so any once-per-component reuse from @Singleton has to come from whatever wraps
 * it.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AlbumModule_ProvideAlbumFollowListModelFactory implements Factory<AlbumFollowModel> {
  private final AlbumModule module;

  public AlbumModule_ProvideAlbumFollowListModelFactory(AlbumModule module) {
    this.module = module;
  }

  @Override
  public AlbumFollowModel get() {
    return provideAlbumFollowListModel(module);
  }

  public static AlbumModule_ProvideAlbumFollowListModelFactory create(AlbumModule module) {
    return new AlbumModule_ProvideAlbumFollowListModelFactory(module);
  }

  public static AlbumFollowModel provideAlbumFollowListModel(AlbumModule instance) {
    // A null from getInstance stops injection here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideAlbumFollowListModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
