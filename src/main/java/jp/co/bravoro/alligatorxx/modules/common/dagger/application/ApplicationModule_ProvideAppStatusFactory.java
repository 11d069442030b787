/*
 * Supplies AppStatus objects to Dagger: get() hands the held ApplicationModule to the static
 * provideAppStatus, which calls the module's provider method and rejects a null result.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.application;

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
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // consumers never receive a null AppStatus.
    return Preconditions.checkNotNullFromProvides(instance.provideAppStatus());
  }
}
