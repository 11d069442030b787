/*
 * Supplies VideoLinkApiService to the graph by calling VideoLinkModule.provideVideoLinkApiService
 * on the module instance it holds.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.video_link;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.video_link.api.VideoLinkApiService;

public final class VideoLinkModule_ProvideVideoLinkApiServiceFactory implements Factory<VideoLinkApiService> {
  private final VideoLinkModule module;

  public VideoLinkModule_ProvideVideoLinkApiServiceFactory(VideoLinkModule module) {
    this.module = module;
  }

  @Override
  public VideoLinkApiService get() {
    // Delegates to the static method below; nothing is cached, so each get reaches the module once
    // more.
    return provideVideoLinkApiService(module);
  }

  public static VideoLinkModule_ProvideVideoLinkApiServiceFactory create(VideoLinkModule module) {
    // create and the constructor do the same thing; create is the form the component uses when
    // wiring providers.
    return new VideoLinkModule_ProvideVideoLinkApiServiceFactory(module);
  }

  public static VideoLinkApiService provideVideoLinkApiService(VideoLinkModule instance) {
    // The module's result is checked and a null causes a NullPointerException rather than an empty
    // binding.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoLinkApiService());
  }
}
