/*
 * Exposes MatchHistoryModule.provideGson() as a Factory<Gson>. Both get() and the static
 * provideGson call the module method on every request, keep nothing between calls, and reject a
 * null result.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.match_history;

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
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so the
    // failure shows up here rather than at the code that uses the Gson.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
