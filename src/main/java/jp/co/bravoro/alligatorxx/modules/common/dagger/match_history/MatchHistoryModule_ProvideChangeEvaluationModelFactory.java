/*
 * Wraps MatchHistoryModule.provideChangeEvaluationModel as a Factory. Both get() and the static
 * method call the module each time without caching, and they reject a null result.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.match_history;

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
    // DaggerMatchHistoryComponent calls this static method from its SwitchingProvider under
    // DoubleCheck, which is where single-instance caching happens.
    return Preconditions.checkNotNullFromProvides(instance.provideChangeEvaluationModel());
  }
}
