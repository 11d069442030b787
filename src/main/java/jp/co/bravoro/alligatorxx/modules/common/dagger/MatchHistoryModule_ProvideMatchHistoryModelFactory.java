/*
 * Supplies MatchHistoryModel to Dagger by handing the held MatchHistoryModule to the static
 * provideMatchHistoryModel.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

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
    // The module returns MatchHistoryModel.getInstance(); this check turns a null into a
    // NullPointerException with the message shown, and the factory keeps no copy between get()
    // calls.
    return Preconditions.checkNotNull(instance.provideMatchHistoryModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
