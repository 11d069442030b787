/*
 * Supplies MatchHistoryRepository to Dagger; get() passes the held module to the static
 * provideMatchHistoryRepository, which callers may also use directly with any MatchHistoryModule.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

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
    // Returns what MatchHistoryRepository.getInstance() gives through the module, after a null
    // check that throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMatchHistoryRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
