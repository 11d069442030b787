/*
 * Wraps PopularModule.provideInternationalPopularUserRepository as a Factory, so that a null
 * repository fails immediately with a NullPointerException.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserRepository;

/**
 * Provide {@link InternationalPopularUserRepository}
 */
public final class PopularModule_ProvideInternationalPopularUserRepositoryFactory implements Factory<InternationalPopularUserRepository> {
  private final PopularModule module;

  public PopularModule_ProvideInternationalPopularUserRepositoryFactory(PopularModule module) {
    this.module = module;
  }

  @Override
  public InternationalPopularUserRepository get() {
    return Preconditions.checkNotNull(
        module.provideInternationalPopularUserRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PopularModule_ProvideInternationalPopularUserRepositoryFactory create(PopularModule module) {
    return new PopularModule_ProvideInternationalPopularUserRepositoryFactory(module);
  }

  /**
   * Static variant with the same null check, for callers that hold the module directly.
   */
  public static InternationalPopularUserRepository provideInternationalPopularUserRepository(PopularModule module) {
    return Preconditions.checkNotNull(
        module.provideInternationalPopularUserRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
