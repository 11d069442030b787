/*
 * Exposes ApplicationModule.provideAdvertisementModel both as a Factory and as a static call;
 * DaggerAdvertisementComponent uses the static form directly. Because the binding is unscoped,
 * every get() reaches the module again.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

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
    // A null from the module becomes a NullPointerException carrying this message, so the injected
    // field is not set to null through this path.
    return Preconditions.checkNotNull(instance.provideAdvertisementModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
