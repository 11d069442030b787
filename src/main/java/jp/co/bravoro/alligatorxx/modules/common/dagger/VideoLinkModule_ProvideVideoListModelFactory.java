/*
 * Gives Dagger the VideoLinkListModel from VideoLinkModule.provideVideoListModel, which calls
 * getInstance, with a check that the result is not null.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkListModel;

public final class VideoLinkModule_ProvideVideoListModelFactory implements Factory<VideoLinkListModel> {
  private final VideoLinkModule module;

  public VideoLinkModule_ProvideVideoListModelFactory(VideoLinkModule module) {
    this.module = module;
  }

  @Override
  public VideoLinkListModel get() {
    // No instance is stored here. Every get() goes back to the module method.
    return provideVideoListModel(module);
  }

  public static VideoLinkModule_ProvideVideoListModelFactory create(VideoLinkModule module) {
    return new VideoLinkModule_ProvideVideoListModelFactory(module);
  }

  public static VideoLinkListModel provideVideoListModel(VideoLinkModule instance) {
    // A null list model throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideVideoListModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
