/*
 * Turns MatchHistoryModule.provideMatchHistoryModel() into a Factory<MatchHistoryModel>. The
 * instance method get() and the static provideMatchHistoryModel share one path, and both end in
 * the module call plus a null check.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.match_history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryModel;

public final class MatchHistoryModule_ProvideMatchHistoryModelFactory implements Factory<MatchHistoryModel> {
  private final MatchHistoryModule module;

  public MatchHistoryModule_ProvideMatchHistoryModelFactory(MatchHistoryModule module) {
    this.module = module;
  }

  @Override
  public MatchHistoryModel get() {
    return provideMatchHistoryModel(module);
  }

  public static MatchHistoryModule_ProvideMatchHistoryModelFactory create(
      MatchHistoryModule module) {
    return new MatchHistoryModule_ProvideMatchHistoryModelFactory(module);
  }

  public static MatchHistoryModel provideMatchHistoryModel(MatchHistoryModule instance) {
    // Throws NullPointerException when the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideMatchHistoryModel());
  }
}
