/*
 * Exposes MatchHistoryModule.provideMatchingModel() as a Factory<MatchingModel>. Every get()
 * invokes the module method again through the static provideMatchingModel, so this factory holds
 * no instance of its own.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.match_history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.match_history.dialog.MatchingModel;

public final class MatchHistoryModule_ProvideMatchingModelFactory implements Factory<MatchingModel> {
  private final MatchHistoryModule module;

  public MatchHistoryModule_ProvideMatchingModelFactory(MatchHistoryModule module) {
    this.module = module;
  }

  @Override
  public MatchingModel get() {
    return provideMatchingModel(module);
  }

  public static MatchHistoryModule_ProvideMatchingModelFactory create(
      MatchHistoryModule module) {
    return new MatchHistoryModule_ProvideMatchingModelFactory(module);
  }

  public static MatchingModel provideMatchingModel(MatchHistoryModule instance) {
    // A null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMatchingModel());
  }
}
