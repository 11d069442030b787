/*
 * Supplies the Gson instance from MatchHistoryModule to Dagger: get() hands the stored module to
 * the static provideGson, which calls the module's provideGson and throws NullPointerException
 * with the given message if it returns null; nothing is cached here.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchHistoryModule_ProvideGsonFactory implements Factory<Gson> {
  private final MatchHistoryModule module;

  public MatchHistoryModule_ProvideGsonFactory(MatchHistoryModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static MatchHistoryModule_ProvideGsonFactory create(MatchHistoryModule module) {
    return new MatchHistoryModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(MatchHistoryModule instance) {
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
