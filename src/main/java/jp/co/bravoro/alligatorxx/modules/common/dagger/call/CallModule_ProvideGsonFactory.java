/*
 * Dagger factory for CallModule's Gson; each get() calls the module again, which builds a new Gson
 * with its deserializers.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.call;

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
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
