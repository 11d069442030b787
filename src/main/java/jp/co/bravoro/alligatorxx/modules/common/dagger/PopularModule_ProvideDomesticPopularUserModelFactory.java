/*
 * Wraps PopularModule.provideDomesticPopularUserModel as a Factory, rejecting a null model with a
 * NullPointerException.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserModel;

/**
 * Provide {@link DomesticPopularUserModel}
 */
public final class PopularModule_ProvideDomesticPopularUserModelFactory implements Factory<DomesticPopularUserModel> {
  private final PopularModule module;

  public PopularModule_ProvideDomesticPopularUserModelFactory(PopularModule module) {
    this.module = module;
  }

  @Override
  public DomesticPopularUserModel get() {
    return Preconditions.checkNotNull(
        module.provideDomesticPopularUserModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PopularModule_ProvideDomesticPopularUserModelFactory create(PopularModule module) {
    return new PopularModule_ProvideDomesticPopularUserModelFactory(module);
  }

  public static DomesticPopularUserModel provideDomesticPopularUserModel(PopularModule module) {
    return Preconditions.checkNotNull(
        module.provideDomesticPopularUserModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
