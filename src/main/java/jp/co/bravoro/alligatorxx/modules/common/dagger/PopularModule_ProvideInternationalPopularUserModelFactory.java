/*
 * Wraps PopularModule.provideInternationalPopularUserModel as a Factory, rejecting a null model
 * with a NullPointerException.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserModel;

/**
 * Provide {@link InternationalPopularUserModel}
 */
public final class PopularModule_ProvideInternationalPopularUserModelFactory implements Factory<InternationalPopularUserModel> {
  private final PopularModule module;

  public PopularModule_ProvideInternationalPopularUserModelFactory(PopularModule module) {
    this.module = module;
  }

  /**
   * Each call goes through the module to InternationalPopularUserModel.getInstance. This class
   * keeps no instance of its own.
   */
  @Override
  public InternationalPopularUserModel get() {
    return Preconditions.checkNotNull(
        module.provideInternationalPopularUserModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PopularModule_ProvideInternationalPopularUserModelFactory create(PopularModule module) {
    return new PopularModule_ProvideInternationalPopularUserModelFactory(module);
  }

  /**
   * Same lookup and null check, usable without creating a factory object.
   */
  public static InternationalPopularUserModel provideInternationalPopularUserModel(PopularModule module) {
    return Preconditions.checkNotNull(
        module.provideInternationalPopularUserModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
