/*
 * Supplies MatchingModel to Dagger by passing the held MatchHistoryModule to the static
 * provideMatchingModel.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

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

  public static MatchHistoryModule_ProvideMatchingModelFactory create(MatchHistoryModule module) {
    return new MatchHistoryModule_ProvideMatchingModelFactory(module);
  }

  public static MatchingModel provideMatchingModel(MatchHistoryModule instance) {
    // The module returns MatchingModel.getInstance(); a null result throws NullPointerException
    // with this message, and each get() reaches the module again since nothing is cached.
    return Preconditions.checkNotNull(instance.provideMatchingModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
