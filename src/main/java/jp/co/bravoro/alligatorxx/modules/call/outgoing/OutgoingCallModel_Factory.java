/*
 * Constructs OutgoingCallModel for Dagger from a CallApiService. get() resolves the service
 * provider and passes the result to newInstance, so each call builds a new model. newInstance also
 * serves callers that already hold a service.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.call.api.CallApiService;

public final class OutgoingCallModel_Factory implements Factory<OutgoingCallModel> {
  private final Provider<CallApiService> callApiServiceProvider;

  public OutgoingCallModel_Factory(Provider<CallApiService> callApiServiceProvider) {
    this.callApiServiceProvider = callApiServiceProvider;
  }

  @Override
  public OutgoingCallModel get() {
    return newInstance(callApiServiceProvider.get());
  }

  public static OutgoingCallModel_Factory create(Provider<CallApiService> callApiServiceProvider) {
    return new OutgoingCallModel_Factory(callApiServiceProvider);
  }

  public static OutgoingCallModel newInstance(CallApiService callApiService) {
    // The service is passed to the constructor as given, with no null check.
    return new OutgoingCallModel(callApiService);
  }
}
