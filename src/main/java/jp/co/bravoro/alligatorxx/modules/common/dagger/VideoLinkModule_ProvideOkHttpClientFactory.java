/*
 * Gives Dagger the OkHttpClient from VideoLinkModule.provideOkHttpClient, rejecting null.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class VideoLinkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final VideoLinkModule module;

  public VideoLinkModule_ProvideOkHttpClientFactory(VideoLinkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // This factory keeps nothing. Each get() runs the module method again, which builds a new
    // client with a new interceptor.
    return provideOkHttpClient(module);
  }

  public static VideoLinkModule_ProvideOkHttpClientFactory create(VideoLinkModule module) {
    return new VideoLinkModule_ProvideOkHttpClientFactory(module);
  }

  /**
   * A null client from the module becomes a NullPointerException with this message.
   */
  public static OkHttpClient provideOkHttpClient(VideoLinkModule instance) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
