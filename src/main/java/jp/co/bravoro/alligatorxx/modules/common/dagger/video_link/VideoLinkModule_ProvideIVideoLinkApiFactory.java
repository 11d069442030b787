/*
 * Supplies VideoLinkApi for Dagger: get() resolves a Retrofit from the provider and passes it to
 * VideoLinkModule.provideIVideoLinkApi through the static method, and the result is checked for
 * null before it is returned. The static create and provideIVideoLinkApi let the graph build the
 * factory or call the provider without an instance.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.video_link;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.video_link.api.VideoLinkApi;

import retrofit2.Retrofit;

public final class VideoLinkModule_ProvideIVideoLinkApiFactory implements Factory<VideoLinkApi> {
  private final VideoLinkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public VideoLinkModule_ProvideIVideoLinkApiFactory(VideoLinkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VideoLinkApi get() {
    return provideIVideoLinkApi(module, retrofitProvider.get());
  }

  public static VideoLinkModule_ProvideIVideoLinkApiFactory create(VideoLinkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new VideoLinkModule_ProvideIVideoLinkApiFactory(module, retrofitProvider);
  }

  public static VideoLinkApi provideIVideoLinkApi(VideoLinkModule instance, Retrofit retrofit) {
    // Throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideIVideoLinkApi(retrofit));
  }
}
