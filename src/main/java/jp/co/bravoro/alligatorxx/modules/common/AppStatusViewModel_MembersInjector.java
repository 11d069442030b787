/*
 * Fills the appStatus field of an AppStatusViewModel that was created outside Dagger.
 * injectMembers takes one AppStatus from the provider stored at construction and passes it to the
 * static injectAppStatus, which callers may also invoke directly with a value of their own.
 */
package jp.co.bravoro.alligatorxx.modules.common;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppStatusViewModel_MembersInjector implements MembersInjector<AppStatusViewModel> {
  private final Provider<AppStatus> appStatusProvider;

  public AppStatusViewModel_MembersInjector(Provider<AppStatus> appStatusProvider) {
    this.appStatusProvider = appStatusProvider;
  }

  public static MembersInjector<AppStatusViewModel> create(Provider<AppStatus> appStatusProvider) {
    return new AppStatusViewModel_MembersInjector(appStatusProvider);
  }

  @Override
  public void injectMembers(AppStatusViewModel instance) {
    // get() runs on every injection, so whether separate view models share one AppStatus depends
    // on how that provider is scoped.
    injectAppStatus(instance, appStatusProvider.get());
  }

  public static void injectAppStatus(AppStatusViewModel instance, AppStatus appStatus) {
    instance.appStatus = appStatus;
  }
}
