/*
 * Supplies VideoLinkModel to the graph from VideoLinkModule.provideVideoLinkModel, using the
 * module object given at construction.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.video_link;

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
    // Each get calls the module again; this class stores only the module, never a model.
    return provideVideoLinkModel(module);
  }

  public static VideoLinkModule_ProvideVideoLinkModelFactory create(VideoLinkModule module) {
    return new VideoLinkModule_ProvideVideoLinkModelFactory(module);
  }

  public static VideoLinkModel provideVideoLinkModel(VideoLinkModule instance) {
    // checkNotNullFromProvides throws NullPointerException when provideVideoLinkModel returns
    // null, so a null model cannot be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoLinkModel());
  }
}
