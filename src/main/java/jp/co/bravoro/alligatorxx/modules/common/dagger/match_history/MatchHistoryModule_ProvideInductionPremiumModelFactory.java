/*
 * Wraps MatchHistoryModule.provideInductionPremiumModel() as a Factory<InductionPremiumModel>.
 * create() builds the factory around one module instance, and each get() asks that module again.
 * Any reuse of the returned model is therefore up to the module method or to whatever holds this
 * factory.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.match_history;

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
    // A null from the module becomes a NullPointerException here instead of surfacing later in the
    // dialog code.
    return Preconditions.checkNotNullFromProvides(instance.provideInductionPremiumModel());
  }
}
