/*
 * Fills the two injected fields of the call viewer model from Dagger providers, asking each
 * provider for a value on every injection, appStatus first and then apiService.
 */
package jp.co.bravoro.alligatorxx.modules.call.viewer;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.call.api.CallApiService;
import jp.co.bravoro.alligatorxx.modules.common.AppStatus;

public final class CallViewerModel_MembersInjector implements
    MembersInjector<CallViewerModel> {
  private final Provider<AppStatus> appStatusProvider;

  private final Provider<CallApiService> apiServiceProvider;

  public CallViewerModel_MembersInjector(Provider<AppStatus> appStatusProvider,
      Provider<CallApiService> apiServiceProvider) {
    this.appStatusProvider = appStatusProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<CallViewerModel> create(
      Provider<AppStatus> appStatusProvider, Provider<CallApiService> apiServiceProvider) {
    return new CallViewerModel_MembersInjector(appStatusProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(CallViewerModel instance) {
    injectAppStatus(instance, appStatusProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Writes straight into the model's package-private field; the field must stay non-private, and
   * this class in the same package, for the assignment to compile.
   */
  public static void injectAppStatus(CallViewerModel instance, AppStatus appStatus) {
    instance.appStatus = appStatus;
  }

  public static void injectApiService(CallViewerModel instance, CallApiService apiService) {
    instance.apiService = apiService;
  }
}
