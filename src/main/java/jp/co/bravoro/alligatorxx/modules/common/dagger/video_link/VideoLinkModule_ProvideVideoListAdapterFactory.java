/*
 * Supplies VideoLinkListAdapter to the graph through VideoLinkModule.provideVideoListAdapter,
 * calling the module instance it was built with.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.video_link;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkListAdapter;

public final class VideoLinkModule_ProvideVideoListAdapterFactory implements Factory<VideoLinkListAdapter> {
  private final VideoLinkModule module;

  public VideoLinkModule_ProvideVideoListAdapterFactory(VideoLinkModule module) {
    this.module = module;
  }

  @Override
  public VideoLinkListAdapter get() {
    // Each get delegates to the module, so a fresh or a shared adapter depends entirely on that
    // module method.
    return provideVideoListAdapter(module);
  }

  public static VideoLinkModule_ProvideVideoListAdapterFactory create(VideoLinkModule module) {
    return new VideoLinkModule_ProvideVideoListAdapterFactory(module);
  }

  public static VideoLinkListAdapter provideVideoListAdapter(VideoLinkModule instance) {
    // A null adapter from the module causes a NullPointerException here, so injection never
    // receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoListAdapter());
  }
}
