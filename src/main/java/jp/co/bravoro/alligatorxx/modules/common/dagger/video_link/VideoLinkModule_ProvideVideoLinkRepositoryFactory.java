/*
 * Supplies VideoLinkRepository to the graph by asking VideoLinkModule.provideVideoLinkRepository
 * each time it is needed, holding the module for that purpose.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.video_link;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkRepository;

public final class VideoLinkModule_ProvideVideoLinkRepositoryFactory implements Factory<VideoLinkRepository> {
  private final VideoLinkModule module;

  public VideoLinkModule_ProvideVideoLinkRepositoryFactory(VideoLinkModule module) {
    this.module = module;
  }

  @Override
  public VideoLinkRepository get() {
    // Nothing is remembered between calls here, so one shared repository exists only if the module
    // or a surrounding scope provides it.
    return provideVideoLinkRepository(module);
  }

  public static VideoLinkModule_ProvideVideoLinkRepositoryFactory create(VideoLinkModule module) {
    return new VideoLinkModule_ProvideVideoLinkRepositoryFactory(module);
  }

  public static VideoLinkRepository provideVideoLinkRepository(VideoLinkModule instance) {
    // If the module hands back null, checkNotNullFromProvides throws NullPointerException instead
    // of passing null on to injected fields.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoLinkRepository());
  }
}
