/*
 * Supplies the OkHttpClient from LocationModule.provideOkHttpClient(), through get() on a bound
 * instance or through the static method. Each call runs the module method again.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class LocationModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final LocationModule module;

  public LocationModule_ProvideOkHttpClientFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static LocationModule_ProvideOkHttpClientFactory create(LocationModule module) {
    return new LocationModule_ProvideOkHttpClientFactory(module);
  }

  /**
   * Throws a NullPointerException on a null client, so Retrofit is never assembled without one.
   */
  public static OkHttpClient provideOkHttpClient(LocationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
