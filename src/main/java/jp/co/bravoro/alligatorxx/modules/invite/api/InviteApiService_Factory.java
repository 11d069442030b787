/*
 * Creates InviteApiService objects: get fetches an InviteApi from the stored provider and
 * newInstance wraps it in a fresh service, so each call builds a new service.
 */
package jp.co.bravoro.alligatorxx.modules.invite.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteApiService_Factory implements Factory<InviteApiService> {
  private final Provider<InviteApi> apiProvider;

  public InviteApiService_Factory(Provider<InviteApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public InviteApiService get() {
    return newInstance(apiProvider.get());
  }

  public static InviteApiService_Factory create(Provider<InviteApi> apiProvider) {
    return new InviteApiService_Factory(apiProvider);
  }

  public static InviteApiService newInstance(InviteApi api) {
    return new InviteApiService(api);
  }
}
