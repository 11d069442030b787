/*
 * Dagger MembersInjector that fills the callApiService field of an IncomingCallModel. create wraps
 * a Provider, and injectMembers calls provider.get() on each injection and passes the result to
 * the static injectCallApiService, which writes the field.
 */
package jp.co.bravoro.alligatorxx.modules.call.incoming;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.call.api.CallApiService;

public final class IncomingCallModel_MembersInjector implements MembersInjector<IncomingCallModel> {
  private final Provider<CallApiService> callApiServiceProvider;

  public IncomingCallModel_MembersInjector(Provider<CallApiService> callApiServiceProvider) {
    this.callApiServiceProvider = callApiServiceProvider;
  }

  public static MembersInjector<IncomingCallModel> create(
      Provider<CallApiService> callApiServiceProvider) {
    return new IncomingCallModel_MembersInjector(callApiServiceProvider);
  }

  @Override
  public void injectMembers(IncomingCallModel instance) {
    // get is called on every injection, so whether instances are shared depends on the provider's
    // own scoping.
    injectCallApiService(instance, callApiServiceProvider.get());
  }

  public static void injectCallApiService(IncomingCallModel instance,
      CallApiService callApiService) {
    // This is a direct field write, so callApiService must be visible to this class and cannot be
    // private in IncomingCallModel.
    instance.callApiService = callApiService;
  }
}
