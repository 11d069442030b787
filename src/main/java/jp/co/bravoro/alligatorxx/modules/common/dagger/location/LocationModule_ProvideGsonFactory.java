/*
 * Hands out the Gson built by LocationModule.provideGson(). Each get() or static call asks the
 * module again, and any sharing comes from the caller's caching.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.location;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationModule_ProvideGsonFactory implements Factory<Gson> {
  private final LocationModule module;

  public LocationModule_ProvideGsonFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static LocationModule_ProvideGsonFactory create(LocationModule module) {
    return new LocationModule_ProvideGsonFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException here instead of a null Gson passed on to
   * Retrofit.
   */
  public static Gson provideGson(LocationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
