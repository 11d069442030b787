/*
 * Wraps PopularModule.provideGson as a Factory, failing with a NullPointerException if the module
 * returns null.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provide {@link Gson}
 */
public final class PopularModule_ProvideGsonFactory implements Factory<Gson> {
  private final PopularModule module;

  public PopularModule_ProvideGsonFactory(PopularModule module) {
    this.module = module;
  }

  /**
   * Each call makes the module build a new Gson with both deserializers registered. Nothing here
   * caches it.
   */
  @Override
  public Gson get() {
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PopularModule_ProvideGsonFactory create(PopularModule module) {
    return new PopularModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(PopularModule module) {
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
