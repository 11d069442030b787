/*
 * Builds a CallApiService by taking one CallApi from the stored provider and passing it to the
 * constructor. get() and the static newInstance share that single construction step.
 */
package jp.co.bravoro.alligatorxx.modules.call.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallApiService_Factory implements Factory<CallApiService> {
  private final Provider<CallApi> callApiProvider;

  public CallApiService_Factory(Provider<CallApi> callApiProvider) {
    this.callApiProvider = callApiProvider;
  }

  @Override
  public CallApiService get() {
    // The provider is asked again on every call, so whether CallApi instances are shared is
    // decided by the provider and not by this class.
    return newInstance(callApiProvider.get());
  }

  public static CallApiService_Factory create(Provider<CallApi> callApiProvider) {
    return new CallApiService_Factory(callApiProvider);
  }

  public static CallApiService newInstance(CallApi callApi) {
    return new CallApiService(callApi);
  }
}
