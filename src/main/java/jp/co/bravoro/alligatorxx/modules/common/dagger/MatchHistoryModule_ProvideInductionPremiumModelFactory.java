/*
 * Supplies InductionPremiumModel to Dagger by passing the held MatchHistoryModule to the static
 * provideInductionPremiumModel.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.match_history.dialog.InductionPremiumModel;

public final class MatchHistoryModule_ProvideInductionPremiumModelFactory implements Factory<InductionPremiumModel> {
  private final MatchHistoryModule module;

  public MatchHistoryModule_ProvideInductionPremiumModelFactory(MatchHistoryModule module) {
    this.module = module;
  }

  @Override
  public InductionPremiumModel get() {
    return provideInductionPremiumModel(module);
  }

  public static MatchHistoryModule_ProvideInductionPremiumModelFactory create(
      MatchHistoryModule module) {
    return new MatchHistoryModule_ProvideInductionPremiumModelFactory(module);
  }

  public static InductionPremiumModel provideInductionPremiumModel(MatchHistoryModule instance) {
    // Whatever InductionPremiumModel.getInstance returns through the module is checked here; null
    // throws NullPointerException with this message, and since the factory stores no result, each
    // get() goes back to the module.
    return Preconditions.checkNotNull(instance.provideInductionPremiumModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
