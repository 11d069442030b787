/*
 * Wraps ApplicationModule.provideAdvertisementModel as a Dagger Factory, and each get calls the
 * module method again with no caching. A component that wants one shared model wraps this call in
 * a memoising provider.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementModel;

public final class ApplicationModule_ProvideAdvertisementModelFactory implements Factory<DeprecatedAdvertisementModel> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAdvertisementModelFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DeprecatedAdvertisementModel get() {
    return provideAdvertisementModel(module);
  }

  public static ApplicationModule_ProvideAdvertisementModelFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAdvertisementModelFactory(module);
  }

  public static DeprecatedAdvertisementModel provideAdvertisementModel(ApplicationModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAdvertisementModel());
  }
}
