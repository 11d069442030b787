/*
 * Wraps CallModule.provideGson as a Factory. Each get() calls the module, which builds a new Gson
 * with the call deserializers, so any reuse comes from the component's scope caching.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CallModule_ProvideGsonFactory implements Factory<Gson> {
  private final CallModule module;

  public CallModule_ProvideGsonFactory(CallModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static CallModule_ProvideGsonFactory create(CallModule module) {
    return new CallModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(CallModule instance) {
    // checkNotNull rejects a null Gson.
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
