/*
 * Adapts ApplicationModule.provideAppStatus to the Factory interface. get() and the static method
 * both call the module, which returns AppStatus.getInstance().
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;

public final class ApplicationModule_ProvideAppStatusFactory implements Factory<AppStatus> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppStatusFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppStatus get() {
    return provideAppStatus(module);
  }

  public static ApplicationModule_ProvideAppStatusFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAppStatusFactory(module);
  }

  public static AppStatus provideAppStatus(ApplicationModule instance) {
    // Fails fast with NullPointerException if the accessor yields null, instead of passing null on
    // to an injection site.
    return Preconditions.checkNotNull(instance.provideAppStatus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
