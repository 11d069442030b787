/*
 * Exposes the module's DomesticPopularUserRepository binding as a Dagger Factory. create wraps a
 * module instance, get forwards it to the static helper, and the helper calls the module and
 * checks the result.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.popular;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserRepository;

public final class PopularModule_ProvideDomesticPopularUserRepositoryFactory implements Factory<DomesticPopularUserRepository> {
  private final PopularModule module;

  public PopularModule_ProvideDomesticPopularUserRepositoryFactory(PopularModule module) {
    this.module = module;
  }

  @Override
  public DomesticPopularUserRepository get() {
    // Calls the module on every request, so this class caches nothing; each get returns whatever
    // the module method returns at that moment.
    return provideDomesticPopularUserRepository(module);
  }

  public static PopularModule_ProvideDomesticPopularUserRepositoryFactory create(
      PopularModule module) {
    return new PopularModule_ProvideDomesticPopularUserRepositoryFactory(module);
  }

  public static DomesticPopularUserRepository provideDomesticPopularUserRepository(
      PopularModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDomesticPopularUserRepository());
  }
}
