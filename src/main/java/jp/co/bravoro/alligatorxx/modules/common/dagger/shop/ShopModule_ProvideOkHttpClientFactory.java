/*
 * Dagger factory for the Shop OkHttpClient. Each get calls ShopModule.provideOkHttpClient, which
 * builds a new client with its own timeouts and interceptor.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.shop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ShopModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ShopModule module;

  public ShopModule_ProvideOkHttpClientFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static ShopModule_ProvideOkHttpClientFactory create(ShopModule module) {
    return new ShopModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(ShopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
