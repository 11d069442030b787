/*
 * Supplies OkHttpClient to Dagger: get() passes the held module to the static provideOkHttpClient,
 * which builds a new client with 15-second timeouts and the query-parameter interceptor on every
 * call and throws NullPointerException if the module returns null.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class MatchHistoryModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final MatchHistoryModule module;

  public MatchHistoryModule_ProvideOkHttpClientFactory(MatchHistoryModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static MatchHistoryModule_ProvideOkHttpClientFactory create(MatchHistoryModule module) {
    return new MatchHistoryModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(MatchHistoryModule instance) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
