/*
 * Wraps PopularModule.provideDomesticPopularUserRepository as a Factory, so that a null repository
 * fails fast with a NullPointerException.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserRepository;

/**
 * Provide {@link DomesticPopularUserRepository}
 */
public final class PopularModule_ProvideDomesticPopularUserRepositoryFactory implements Factory<DomesticPopularUserRepository> {
  private final PopularModule module;

  public PopularModule_ProvideDomesticPopularUserRepositoryFactory(PopularModule module) {
    this.module = module;
  }

  /**
   * Calls the module each time, which calls DomesticPopularUserRepository.getInstance. This class
   * caches nothing.
   */
  @Override
  public DomesticPopularUserRepository get() {
    return Preconditions.checkNotNull(
        module.provideDomesticPopularUserRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PopularModule_ProvideDomesticPopularUserRepositoryFactory create(PopularModule module) {
    return new PopularModule_ProvideDomesticPopularUserRepositoryFactory(module);
  }

  /**
   * Same lookup and null check, without creating a factory object.
   */
  public static DomesticPopularUserRepository provideDomesticPopularUserRepository(PopularModule module) {
    return Preconditions.checkNotNull(
        module.provideDomesticPopularUserRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
