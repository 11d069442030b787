/*
 * Supplies ChangeEvaluationModel to Dagger by passing the held MatchHistoryModule to the static
 * provideChangeEvaluationModel, which returns the module's getInstance result after a null check.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.match_history.dialog.ChangeEvaluationModel;

public final class MatchHistoryModule_ProvideChangeEvaluationModelFactory implements Factory<ChangeEvaluationModel> {
  private final MatchHistoryModule module;

  public MatchHistoryModule_ProvideChangeEvaluationModelFactory(MatchHistoryModule module) {
    this.module = module;
  }

  @Override
  public ChangeEvaluationModel get() {
    return provideChangeEvaluationModel(module);
  }

  public static MatchHistoryModule_ProvideChangeEvaluationModelFactory create(
      MatchHistoryModule module) {
    return new MatchHistoryModule_ProvideChangeEvaluationModelFactory(module);
  }

  public static ChangeEvaluationModel provideChangeEvaluationModel(MatchHistoryModule instance) {
    // A null from the module becomes a NullPointerException with this message; no instance is
    // cached here, so every get() asks the module again.
    return Preconditions.checkNotNull(instance.provideChangeEvaluationModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
