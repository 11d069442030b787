/*
 * Wraps MatchHistoryModule.provideMatchHistoryAdapter() as a Factory<MatchHistoryAdapter>. get()
 * delegates to the static helper with the stored module, so the module method is called anew on
 * every request.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.match_history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryAdapter;

public final class MatchHistoryModule_ProvideMatchHistoryAdapterFactory implements Factory<MatchHistoryAdapter> {
  private final MatchHistoryModule module;

  public MatchHistoryModule_ProvideMatchHistoryAdapterFactory(MatchHistoryModule module) {
    this.module = module;
  }

  @Override
  public MatchHistoryAdapter get() {
    return provideMatchHistoryAdapter(module);
  }

  public static MatchHistoryModule_ProvideMatchHistoryAdapterFactory create(
      MatchHistoryModule module) {
    return new MatchHistoryModule_ProvideMatchHistoryAdapterFactory(module);
  }

  /**
   * Static, so code that already holds a module can get an adapter without building a factory. A
   * null result throws NullPointerException.
   */
  public static MatchHistoryAdapter provideMatchHistoryAdapter(MatchHistoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMatchHistoryAdapter());
  }
}
