/*
 * Supplies the OkHttpClient built by MatchHistoryModule.provideOkHttpClient(). get() delegates to
 * the static helper, which calls the module each time and throws if the result is null.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.match_history;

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
    // The factory stores no client, so repeated get() calls repeat the module call.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
