/*
 * Exposes PopularModule.provideDomesticPopularUserAdapter both as a Factory object and as a static
 * call. On either path, a null result from the module is rejected with a NullPointerException by
 * checkNotNullFromProvides.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.popular;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserAdapter;

public final class PopularModule_ProvideDomesticPopularUserAdapterFactory implements Factory<DomesticPopularUserAdapter> {
  private final PopularModule module;

  public PopularModule_ProvideDomesticPopularUserAdapterFactory(PopularModule module) {
    this.module = module;
  }

  @Override
  public DomesticPopularUserAdapter get() {
    // Calls the module on every get(), so each call yields a new adapter; nothing is cached here.
    return provideDomesticPopularUserAdapter(module);
  }

  public static PopularModule_ProvideDomesticPopularUserAdapterFactory create(PopularModule module) {
    return new PopularModule_ProvideDomesticPopularUserAdapterFactory(module);
  }

  /**
   * The static form lets callers get the value from a module instance without building a factory.
   */
  public static DomesticPopularUserAdapter provideDomesticPopularUserAdapter(PopularModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDomesticPopularUserAdapter());
  }
}
