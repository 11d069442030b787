/*
 * Wraps PopularModule.provideOkHttpClient as a Factory, failing with a NullPointerException if the
 * module returns null.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Provide {@link OkHttpClient}
 */
public final class PopularModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final PopularModule module;

  public PopularModule_ProvideOkHttpClientFactory(PopularModule module) {
    this.module = module;
  }

  /**
   * Builds a fresh client with the timeouts and request-rewriting interceptor on every call.
   * Sharing one client depends on the component caching this binding.
   */
  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PopularModule_ProvideOkHttpClientFactory create(PopularModule module) {
    return new PopularModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(PopularModule module) {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
