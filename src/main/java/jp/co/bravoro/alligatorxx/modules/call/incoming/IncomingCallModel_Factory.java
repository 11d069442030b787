/*
 * Constructs IncomingCallModel for Dagger from a CallApiService. get() resolves the service
 * provider and passes the result to newInstance, so each call builds a new model. Callers that
 * already hold a service can use newInstance directly.
 */
package jp.co.bravoro.alligatorxx.modules.call.incoming;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.call.api.CallApiService;

public final class IncomingCallModel_Factory implements Factory<IncomingCallModel> {
  private final Provider<CallApiService> callApiServiceProvider;

  public IncomingCallModel_Factory(Provider<CallApiService> callApiServiceProvider) {
    this.callApiServiceProvider = callApiServiceProvider;
  }

  @Override
  public IncomingCallModel get() {
    return newInstance(callApiServiceProvider.get());
  }

  public static IncomingCallModel_Factory create(
      Provider<CallApiService> callApiServiceProvider) {
    return new IncomingCallModel_Factory(callApiServiceProvider);
  }

  public static IncomingCallModel newInstance(CallApiService callApiService) {
    // No null check is made; the service is handed to the constructor as given.
    return new IncomingCallModel(callApiService);
  }
}
