/*
 * Creates AppStatusViewModel objects for Dagger and Hilt: get() asks the AppStatus provider for a
 * value on every call and passes it to newInstance, which calls the constructor directly, so this
 * factory keeps no view model of its own.
 */
package jp.co.bravoro.alligatorxx.modules.common;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppStatusViewModel_Factory implements Factory<AppStatusViewModel> {
  private final Provider<AppStatus> appStatusProvider;

  public AppStatusViewModel_Factory(Provider<AppStatus> appStatusProvider) {
    this.appStatusProvider = appStatusProvider;
  }

  @Override
  public AppStatusViewModel get() {
    return newInstance(appStatusProvider.get());
  }

  public static AppStatusViewModel_Factory create(Provider<AppStatus> appStatusProvider) {
    return new AppStatusViewModel_Factory(appStatusProvider);
  }

  public static AppStatusViewModel newInstance(AppStatus appStatus) {
    return new AppStatusViewModel(appStatus);
  }
}
