/*
 * Fills OutgoingCallModel's appStatus and apiService fields through Dagger. Providers given at
 * construction are queried on each injectMembers call, and the static inject methods each assign
 * one field.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.call.api.CallApiService;
import jp.co.bravoro.alligatorxx.modules.common.AppStatus;

public final class OutgoingCallModel_MembersInjector implements MembersInjector<OutgoingCallModel> {
  private final Provider<AppStatus> appStatusProvider;

  private final Provider<CallApiService> apiServiceProvider;

  public OutgoingCallModel_MembersInjector(Provider<AppStatus> appStatusProvider,
      Provider<CallApiService> apiServiceProvider) {
    this.appStatusProvider = appStatusProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<OutgoingCallModel> create(Provider<AppStatus> appStatusProvider,
      Provider<CallApiService> apiServiceProvider) {
    return new OutgoingCallModel_MembersInjector(appStatusProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(OutgoingCallModel instance) {
    // Each injection calls get() on the providers; whether that yields a shared or a new instance
    // depends on the provider's scope.
    injectAppStatus(instance, appStatusProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay non-private and visible from this package.
   */
  public static void injectAppStatus(OutgoingCallModel instance, AppStatus appStatus) {
    instance.appStatus = appStatus;
  }

  public static void injectApiService(OutgoingCallModel instance, CallApiService apiService) {
    instance.apiService = apiService;
  }
}
