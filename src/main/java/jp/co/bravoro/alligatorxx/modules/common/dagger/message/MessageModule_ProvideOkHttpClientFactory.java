/*
 * Supplies MessageModule's OkHttpClient, with its 15 second timeouts and its query-adding
 * interceptor, as a Factory. get() calls the module method again on every request.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class MessageModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final MessageModule module;

  public MessageModule_ProvideOkHttpClientFactory(MessageModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static MessageModule_ProvideOkHttpClientFactory create(MessageModule module) {
    return new MessageModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(MessageModule instance) {
    // A null client is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
