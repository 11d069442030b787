/*
 * Serves the module's InternationalPopularUserRepository as a Dagger Factory. get hands the stored
 * module to the static provider method, which calls the module and passes the result through a
 * null check.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.popular;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserRepository;

public final class PopularModule_ProvideInternationalPopularUserRepositoryFactory implements Factory<InternationalPopularUserRepository> {
  private final PopularModule module;

  public PopularModule_ProvideInternationalPopularUserRepositoryFactory(PopularModule module) {
    this.module = module;
  }

  @Override
  public InternationalPopularUserRepository get() {
    // No caching: each call reaches the module again, so whether repeated calls share one
    // repository depends on the module method.
    return provideInternationalPopularUserRepository(module);
  }

  public static PopularModule_ProvideInternationalPopularUserRepositoryFactory create(
      PopularModule module) {
    return new PopularModule_ProvideInternationalPopularUserRepositoryFactory(module);
  }

  public static InternationalPopularUserRepository provideInternationalPopularUserRepository(
      PopularModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInternationalPopularUserRepository());
  }
}
