/*
 * Serves the module's Gson as a Dagger Factory; get hands the held module to provideGson, which
 * calls it and checks the result.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.popular;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PopularModule_ProvideGsonFactory implements Factory<Gson> {
  private final PopularModule module;

  public PopularModule_ProvideGsonFactory(PopularModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static PopularModule_ProvideGsonFactory create(PopularModule module) {
    return new PopularModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(PopularModule instance) {
    // A null from the module raises a NullPointerException here instead of reaching the code that
    // asked for Gson.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
