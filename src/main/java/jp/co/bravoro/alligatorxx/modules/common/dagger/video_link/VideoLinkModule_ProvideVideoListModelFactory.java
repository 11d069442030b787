/*
 * Supplies VideoLinkListModel to the graph by delegating to VideoLinkModule.provideVideoListModel
 * on the module instance it holds.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.video_link;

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
    // The module is asked again on every get; this class keeps no list model between calls.
    return provideVideoListModel(module);
  }

  public static VideoLinkModule_ProvideVideoListModelFactory create(VideoLinkModule module) {
    return new VideoLinkModule_ProvideVideoListModelFactory(module);
  }

  public static VideoLinkListModel provideVideoListModel(VideoLinkModule instance) {
    // checkNotNullFromProvides throws NullPointerException if provideVideoListModel returns null,
    // stopping a null from being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoListModel());
  }
}
