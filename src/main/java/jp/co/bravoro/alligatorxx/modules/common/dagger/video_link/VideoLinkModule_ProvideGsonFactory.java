/*
 * Hands Dagger the Gson built by VideoLinkModule.provideGson, keeping the module instance it must
 * call.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.video_link;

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
    // The module method runs again on each get; this class keeps no Gson of its own.
    return provideGson(module);
  }

  public static VideoLinkModule_ProvideGsonFactory create(VideoLinkModule module) {
    return new VideoLinkModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(VideoLinkModule instance) {
    // checkNotNullFromProvides throws NullPointerException if provideGson returns null, so callers
    // never receive a null Gson.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
