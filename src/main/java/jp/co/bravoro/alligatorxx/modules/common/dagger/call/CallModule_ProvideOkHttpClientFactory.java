/*
 * Dagger factory for the call OkHttpClient; every get() goes through
 * CallModule.provideOkHttpClient(), which builds a new client with its timeouts and request
 * interceptor.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.call;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class CallModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final CallModule module;

  public CallModule_ProvideOkHttpClientFactory(CallModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static CallModule_ProvideOkHttpClientFactory create(CallModule module) {
    return new CallModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(CallModule instance) {
    // A null result is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
