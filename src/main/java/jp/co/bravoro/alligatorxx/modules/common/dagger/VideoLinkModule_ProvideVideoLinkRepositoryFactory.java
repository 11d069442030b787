/*
 * Gives Dagger the VideoLinkRepository built by VideoLinkModule.provideVideoLinkRepository,
 * rejecting null. It has no Provider fields because that method takes no arguments.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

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
    // Each call builds a whole new repository, including a new Gson, client, Retrofit and API
    // proxy.
    return provideVideoLinkRepository(module);
  }

  public static VideoLinkModule_ProvideVideoLinkRepositoryFactory create(VideoLinkModule module) {
    return new VideoLinkModule_ProvideVideoLinkRepositoryFactory(module);
  }

  public static VideoLinkRepository provideVideoLinkRepository(VideoLinkModule instance) {
    // A null repository throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideVideoLinkRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
