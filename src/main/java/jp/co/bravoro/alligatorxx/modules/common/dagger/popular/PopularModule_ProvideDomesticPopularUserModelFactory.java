/*
 * Exposes PopularModule.provideDomesticPopularUserModel both as a Factory object and as a static
 * call. On either path, a null result from the module is rejected with a NullPointerException by
 * checkNotNullFromProvides.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.popular;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserModel;

public final class PopularModule_ProvideDomesticPopularUserModelFactory implements Factory<DomesticPopularUserModel> {
  private final PopularModule module;

  public PopularModule_ProvideDomesticPopularUserModelFactory(PopularModule module) {
    this.module = module;
  }

  @Override
  public DomesticPopularUserModel get() {
    // Nothing is cached here; every get() calls the module method again and returns whatever it
    // yields.
    return provideDomesticPopularUserModel(module);
  }

  public static PopularModule_ProvideDomesticPopularUserModelFactory create(PopularModule module) {
    return new PopularModule_ProvideDomesticPopularUserModelFactory(module);
  }

  /**
   * The static form lets the component call it directly with its module, with no factory instance
   * needed.
   */
  public static DomesticPopularUserModel provideDomesticPopularUserModel(PopularModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDomesticPopularUserModel());
  }
}
