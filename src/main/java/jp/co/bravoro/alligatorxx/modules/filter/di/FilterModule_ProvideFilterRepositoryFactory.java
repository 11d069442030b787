/*
 * Wraps FilterModule's no-argument provideFilterRepository method as a Dagger Factory. It holds
 * only the module instance, so each get() call asks that module for a repository.
 */
package jp.co.bravoro.alligatorxx.modules.filter.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.filter.data.FilterRepository;

public final class FilterModule_ProvideFilterRepositoryFactory implements Factory<FilterRepository> {
  private final FilterModule module;

  public FilterModule_ProvideFilterRepositoryFactory(FilterModule module) {
    this.module = module;
  }

  @Override
  public FilterRepository get() {
    return provideFilterRepository(module);
  }

  public static FilterModule_ProvideFilterRepositoryFactory create(FilterModule module) {
    return new FilterModule_ProvideFilterRepositoryFactory(module);
  }

  /**
   * The module's result passes through checkNotNullFromProvides, which throws NullPointerException
   * on null.
   */
  public static FilterRepository provideFilterRepository(FilterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFilterRepository());
  }
}
