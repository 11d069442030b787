/*
 * Serves the module's InternationalPopularUserModel as a Dagger Factory: the stored module is
 * handed to the static provider, which calls it and rejects null.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.popular;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserModel;

public final class PopularModule_ProvideInternationalPopularUserModelFactory implements Factory<InternationalPopularUserModel> {
  /**
   * The module whose provideInternationalPopularUserModel method supplies every value; it is fixed
   * at construction.
   */
  private final PopularModule module;

  public PopularModule_ProvideInternationalPopularUserModelFactory(PopularModule module) {
    this.module = module;
  }

  @Override
  public InternationalPopularUserModel get() {
    return provideInternationalPopularUserModel(module);
  }

  public static PopularModule_ProvideInternationalPopularUserModelFactory create(
      PopularModule module) {
    return new PopularModule_ProvideInternationalPopularUserModelFactory(module);
  }

  public static InternationalPopularUserModel provideInternationalPopularUserModel(
      PopularModule instance) {
    // A NullPointerException is thrown here if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideInternationalPopularUserModel());
  }
}
