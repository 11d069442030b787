/*
 * Supplies OkHttpClient by calling provideOkHttpClient() on the stored module; this class caches
 * nothing, so each get() builds a new client with its own interceptor unless scoping is applied
 * around it.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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
    // A null client throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
