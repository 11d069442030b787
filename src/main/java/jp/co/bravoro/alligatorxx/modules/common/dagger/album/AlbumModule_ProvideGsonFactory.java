/*
 * Exposes AlbumModule.provideGson() as a Dagger Factory whose get() asks the module on every call
 * and rejects a null result with a NullPointerException.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.album;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlbumModule_ProvideGsonFactory implements Factory<Gson> {
  private final AlbumModule module;

  public AlbumModule_ProvideGsonFactory(AlbumModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static AlbumModule_ProvideGsonFactory create(AlbumModule module) {
    return new AlbumModule_ProvideGsonFactory(module);
  }

  /**
   * DaggerAlbumComponent's switching provider calls this directly and caches the result itself.
   */
  public static Gson provideGson(AlbumModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
