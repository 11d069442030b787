/*
 * Produces a HowlingFilterRepository by delegating to the held HowlingFilterModule's
 * provideHowlingFilterRepository method, so the module decides how the repository is built, unlike
 * HowlingFilterRepository_Factory, which calls the constructor directly.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_filter.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.howling.howling_filter.data.HowlingFilterRepository;

public final class HowlingFilterModule_ProvideHowlingFilterRepositoryFactory implements Factory<HowlingFilterRepository> {
  private final HowlingFilterModule module;

  public HowlingFilterModule_ProvideHowlingFilterRepositoryFactory(HowlingFilterModule module) {
    this.module = module;
  }

  @Override
  public HowlingFilterRepository get() {
    return provideHowlingFilterRepository(module);
  }

  public static HowlingFilterModule_ProvideHowlingFilterRepositoryFactory create(
      HowlingFilterModule module) {
    return new HowlingFilterModule_ProvideHowlingFilterRepositoryFactory(module);
  }

  public static HowlingFilterRepository provideHowlingFilterRepository(HowlingFilterModule instance) {
    // Throws through checkNotNullFromProvides if the module returns null; every get call invokes
    // the module method again.
    return Preconditions.checkNotNullFromProvides(instance.provideHowlingFilterRepository());
  }
}
