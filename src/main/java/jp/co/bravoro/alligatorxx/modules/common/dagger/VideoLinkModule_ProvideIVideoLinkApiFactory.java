/*
 * Builds the VideoLinkApi by taking a Retrofit from its provider and passing it to
 * VideoLinkModule.provideIVideoLinkApi, then rejecting a null result.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.video_link.api.VideoLinkApi;

import retrofit2.Retrofit;

public final class VideoLinkModule_ProvideIVideoLinkApiFactory implements Factory<VideoLinkApi> {
  private final VideoLinkModule module;

  /**
   * Kept as a Provider so the Retrofit is looked up on each get() call, not when this factory is
   * constructed.
   */
  private final Provider<Retrofit> retrofitProvider;

  public VideoLinkModule_ProvideIVideoLinkApiFactory(VideoLinkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VideoLinkApi get() {
    // The Retrofit is resolved first, so a failure while building it stops the API from being
    // created.
    return provideIVideoLinkApi(module, retrofitProvider.get());
  }

  public static VideoLinkModule_ProvideIVideoLinkApiFactory create(VideoLinkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new VideoLinkModule_ProvideIVideoLinkApiFactory(module, retrofitProvider);
  }

  public static VideoLinkApi provideIVideoLinkApi(VideoLinkModule instance, Retrofit retrofit) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.provideIVideoLinkApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
