/*
 * Sets CallMasterModel's two injected fields. It keeps one Provider each for AppStatus and
 * CallApiService, and injectMembers takes an instance from each and assigns it through the static
 * helpers. The fields are written directly, so they must remain visible to this package. Each
 * injectMembers call asks the providers again, so whether instances are shared depends on the
 * bindings' scopes.
 */
package jp.co.bravoro.alligatorxx.modules.call.master;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.call.api.CallApiService;
import jp.co.bravoro.alligatorxx.modules.common.AppStatus;

/**
 * A {@link MembersInjector} for injecting members into {@link CallMasterModel}.
 */
@SuppressWarnings({"unchecked","rawtypes"})
public final class CallMasterModel_MembersInjector implements MembersInjector<CallMasterModel> {
  private final Provider<AppStatus> appStatusProvider;

  private final Provider<CallApiService> apiServiceProvider;

  public CallMasterModel_MembersInjector(Provider<AppStatus> appStatusProvider,
      Provider<CallApiService> apiServiceProvider) {
    this.appStatusProvider = appStatusProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<CallMasterModel> create(Provider<AppStatus> appStatusProvider,
      Provider<CallApiService> apiServiceProvider) {
    return new CallMasterModel_MembersInjector(appStatusProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(CallMasterModel instance) {
    // Assigns appStatus before apiService.
    injectAppStatus(instance, appStatusProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  // The annotation names the exact target field, so renaming the field means updating this string
  // too.
  @InjectedFieldSignature("jp.co.bravoro.alligatorxx.modules.call.master.CallMasterModel.appStatus")
  public static void injectAppStatus(CallMasterModel instance, AppStatus appStatus) {
    instance.appStatus = appStatus;
  }

  @InjectedFieldSignature("jp.co.bravoro.alligatorxx.modules.call.master.CallMasterModel.apiService")
  public static void injectApiService(CallMasterModel instance, CallApiService apiService) {
    instance.apiService = apiService;
  }
}
