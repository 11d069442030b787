/*
 * Fills CallApiService's api and appStatus fields for Dagger. injectMembers calls get on each
 * Provider once per call, setting api first and then appStatus. The static inject methods let
 * other injection code set a single field from a value it already holds.
 */
package jp.co.bravoro.alligatorxx.modules.call.api;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CallApiService_MembersInjector implements MembersInjector<CallApiService> {
  private final Provider<ICallApi> apiProvider;

  private final Provider<AppStatus> appStatusProvider;

  public CallApiService_MembersInjector(Provider<ICallApi> apiProvider,
      Provider<AppStatus> appStatusProvider) {
    this.apiProvider = apiProvider;
    this.appStatusProvider = appStatusProvider;
  }

  public static MembersInjector<CallApiService> create(Provider<ICallApi> apiProvider,
      Provider<AppStatus> appStatusProvider) {
    return new CallApiService_MembersInjector(apiProvider, appStatusProvider);
  }

  @Override
  public void injectMembers(CallApiService instance) {
    injectApi(instance, apiProvider.get());
    injectAppStatus(instance, appStatusProvider.get());
  }

  public static void injectApi(CallApiService instance, ICallApi api) {
    // Direct assignment requires the field to be visible from this package, so it cannot be
    // private.
    instance.api = api;
  }

  public static void injectAppStatus(CallApiService instance, AppStatus appStatus) {
    instance.appStatus = appStatus;
  }
}
