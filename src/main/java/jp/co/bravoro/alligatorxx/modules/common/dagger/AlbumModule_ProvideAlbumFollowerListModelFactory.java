/*
 * Lets Dagger obtain the AlbumFollowerModel binding: get() delegates to the static helper, which
 * calls AlbumModule.provideAlbumFollowerListModel and checks the result. Nothing is cached in this
 * class, so reuse of one instance per component depends on the scoping wrapper placed around it.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AlbumModule_ProvideAlbumFollowerListModelFactory implements Factory<AlbumFollowerModel> {
  private final AlbumModule module;

  public AlbumModule_ProvideAlbumFollowerListModelFactory(AlbumModule module) {
    this.module = module;
  }

  @Override
  public AlbumFollowerModel get() {
    return provideAlbumFollowerListModel(module);
  }

  public static AlbumModule_ProvideAlbumFollowerListModelFactory create(AlbumModule module) {
    return new AlbumModule_ProvideAlbumFollowerListModelFactory(module);
  }

  public static AlbumFollowerModel provideAlbumFollowerListModel(AlbumModule instance) {
    // A null from the module, and so from getInstance, becomes a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideAlbumFollowerListModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
