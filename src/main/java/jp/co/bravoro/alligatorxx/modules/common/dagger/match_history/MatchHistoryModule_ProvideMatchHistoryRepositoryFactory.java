/*
 * Provides MatchHistoryRepository by delegating to
 * MatchHistoryModule.provideMatchHistoryRepository(). create() and the public constructor both
 * just capture the module. get() forwards to the static method, which makes the call and does the
 * null check.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.match_history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryRepository;

public final class MatchHistoryModule_ProvideMatchHistoryRepositoryFactory implements Factory<MatchHistoryRepository> {
  private final MatchHistoryModule module;

  public MatchHistoryModule_ProvideMatchHistoryRepositoryFactory(MatchHistoryModule module) {
    this.module = module;
  }

  @Override
  public MatchHistoryRepository get() {
    return provideMatchHistoryRepository(module);
  }

  public static MatchHistoryModule_ProvideMatchHistoryRepositoryFactory create(
      MatchHistoryModule module) {
    return new MatchHistoryModule_ProvideMatchHistoryRepositoryFactory(module);
  }

  public static MatchHistoryRepository provideMatchHistoryRepository(MatchHistoryModule instance) {
    // No arguments are passed, so everything the repository needs comes from inside the module. A
    // null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMatchHistoryRepository());
  }
}
