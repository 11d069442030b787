/*
 * Serves the module's OkHttpClient as a Dagger Factory; get delegates to the static
 * provideOkHttpClient with the stored module.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.popular;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class PopularModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final PopularModule module;

  public PopularModule_ProvideOkHttpClientFactory(PopularModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static PopularModule_ProvideOkHttpClientFactory create(PopularModule module) {
    return new PopularModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(PopularModule instance) {
    // The client comes from the module as built there; only a null result is caught, as a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
