/*
 * Gives Dagger the VideoLinkModel from VideoLinkModule.provideVideoLinkModel, which calls
 * getInstance, and rejects null.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkModel;

public final class VideoLinkModule_ProvideVideoLinkModelFactory implements Factory<VideoLinkModel> {
  private final VideoLinkModule module;

  public VideoLinkModule_ProvideVideoLinkModelFactory(VideoLinkModule module) {
    this.module = module;
  }

  @Override
  public VideoLinkModel get() {
    // The factory keeps no instance itself. It calls the module method again on every get().
    return provideVideoLinkModel(module);
  }

  public static VideoLinkModule_ProvideVideoLinkModelFactory create(VideoLinkModule module) {
    return new VideoLinkModule_ProvideVideoLinkModelFactory(module);
  }

  public static VideoLinkModel provideVideoLinkModel(VideoLinkModule instance) {
    // A null model throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideVideoLinkModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
