/*
 * Supplies MatchHistoryApiService to Dagger with no injected dependencies, because the module
 * method assembles the service's network stack itself; get() routes through the static
 * provideMatchHistoryApiService.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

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
    // Null from the module throws NullPointerException with this message; each get() builds
    // through the module again because this factory holds no instance.
    return Preconditions.checkNotNull(instance.provideMatchHistoryApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
