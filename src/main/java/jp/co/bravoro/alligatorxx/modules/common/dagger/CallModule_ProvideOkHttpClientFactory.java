/*
 * Wraps CallModule.provideOkHttpClient as a Factory. Each get() asks the module for a new client
 * carrying the query-and-header interceptor, so sharing one client depends on the component's
 * singleton scope.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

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
    // A null client raises NullPointerException here.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
