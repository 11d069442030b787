/*
 * Hands Dagger the Gson built by VideoLinkModule.provideGson, with a null check on the result.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoLinkModule_ProvideGsonFactory implements Factory<Gson> {
  private final VideoLinkModule module;

  public VideoLinkModule_ProvideGsonFactory(VideoLinkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static VideoLinkModule_ProvideGsonFactory create(VideoLinkModule module) {
    return new VideoLinkModule_ProvideGsonFactory(module);
  }

  /**
   * The provider method is not marked nullable, so a null result throws a NullPointerException
   * with this message.
   */
  public static Gson provideGson(VideoLinkModule instance) {
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
