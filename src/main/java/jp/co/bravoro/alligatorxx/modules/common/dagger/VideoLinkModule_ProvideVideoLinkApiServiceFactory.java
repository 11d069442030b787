/*
 * Gives Dagger the api-package VideoLinkApiService that VideoLinkModule gets through the service's
 * getInstance method. It rejects a null result.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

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
    // Nothing is stored in this factory, so any reuse of the service comes from getInstance or
    // from the component's scoping.
    return provideVideoLinkApiService(module);
  }

  public static VideoLinkModule_ProvideVideoLinkApiServiceFactory create(VideoLinkModule module) {
    return new VideoLinkModule_ProvideVideoLinkApiServiceFactory(module);
  }

  public static VideoLinkApiService provideVideoLinkApiService(VideoLinkModule instance) {
    // If getInstance yields null, this throws a NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.provideVideoLinkApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
