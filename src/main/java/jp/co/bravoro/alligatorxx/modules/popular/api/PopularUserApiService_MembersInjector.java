/*
 * Fills the two @Inject fields of PopularUserApiService from providers, asking each provider for a
 * value once per injectMembers call.
 */
package jp.co.bravoro.alligatorxx.modules.popular.api;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;

public final class PopularUserApiService_MembersInjector implements MembersInjector<PopularUserApiService> {
  private final Provider<IPopularUserApi> apiProvider;

  private final Provider<AppStatus> appStatusProvider;

  public PopularUserApiService_MembersInjector(Provider<IPopularUserApi> apiProvider,
      Provider<AppStatus> appStatusProvider) {
    this.apiProvider = apiProvider;
    this.appStatusProvider = appStatusProvider;
  }

  public static MembersInjector<PopularUserApiService> create(Provider<IPopularUserApi> apiProvider,
      Provider<AppStatus> appStatusProvider) {
    return new PopularUserApiService_MembersInjector(apiProvider, appStatusProvider);
  }

  /**
   * Sets api first and appStatus second. Whether each value is a new or a shared object depends on
   * its provider.
   */
  @Override
  public void injectMembers(PopularUserApiService instance) {
    injectApi(instance, apiProvider.get());
    injectAppStatus(instance, appStatusProvider.get());
  }

  /**
   * These static setters write the fields directly. That works because the fields are
   * package-private and both classes are in the same package.
   */
  public static void injectApi(PopularUserApiService instance, IPopularUserApi api) {
    instance.api = api;
  }

  public static void injectAppStatus(PopularUserApiService instance, AppStatus appStatus) {
    instance.appStatus = appStatus;
  }
}
