/*
 * Hands Dagger the OkHttpClient that VideoLinkModule.provideOkHttpClient builds, through the
 * module instance passed to create or the constructor.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.video_link;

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
    // Every get delegates to the module, so whether clients are shared depends on the module and
    // any scope applied around this provider.
    return provideOkHttpClient(module);
  }

  public static VideoLinkModule_ProvideOkHttpClientFactory create(VideoLinkModule module) {
    return new VideoLinkModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(VideoLinkModule instance) {
    // A null from provideOkHttpClient is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
