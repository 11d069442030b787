/*
 * Exposes the count repository produced by a VideoLinkCountModule instance as an injectable
 * factory. get() delegates to the module's provide method on every call, so any caching depends on
 * that method.
 */
package jp.co.bravoro.alligatorxx.modules.video_link;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoLinkCountModule_ProvideVideoLinkCountRepositoryFactory implements Factory<VideoLinkCountRepository> {
  /**
   * Fixed at construction; every get() asks this same module instance.
   */
  private final VideoLinkCountModule module;

  public VideoLinkCountModule_ProvideVideoLinkCountRepositoryFactory(VideoLinkCountModule module) {
    this.module = module;
  }

  @Override
  public VideoLinkCountRepository get() {
    return provideVideoLinkCountRepository(module);
  }

  public static VideoLinkCountModule_ProvideVideoLinkCountRepositoryFactory create(
      VideoLinkCountModule module) {
    return new VideoLinkCountModule_ProvideVideoLinkCountRepositoryFactory(module);
  }

  public static VideoLinkCountRepository provideVideoLinkCountRepository(VideoLinkCountModule instance) {
    // Dagger's precondition throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoLinkCountRepository());
  }
}
