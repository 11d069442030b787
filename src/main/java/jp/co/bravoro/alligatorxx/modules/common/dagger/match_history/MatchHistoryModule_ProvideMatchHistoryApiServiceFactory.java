/*
 * Supplies MatchHistoryApiService through MatchHistoryModule.provideMatchHistoryApiService(). That
 * method takes no arguments, so this factory needs no providers. The module is fixed at
 * construction and consulted on every get().
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.match_history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.match_history.api.MatchHistoryApiService;

public final class MatchHistoryModule_ProvideMatchHistoryApiServiceFactory implements Factory<MatchHistoryApiService> {
  private final MatchHistoryModule module;

  public MatchHistoryModule_ProvideMatchHistoryApiServiceFactory(MatchHistoryModule module) {
    this.module = module;
  }

  @Override
  public MatchHistoryApiService get() {
    return provideMatchHistoryApiService(module);
  }

  public static MatchHistoryModule_ProvideMatchHistoryApiServiceFactory create(
      MatchHistoryModule module) {
    return new MatchHistoryModule_ProvideMatchHistoryApiServiceFactory(module);
  }

  public static MatchHistoryApiService provideMatchHistoryApiService(MatchHistoryModule instance) {
    // checkNotNullFromProvides turns any null the module returns into a NullPointerException
    // instead of handing it to the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideMatchHistoryApiService());
  }
}
