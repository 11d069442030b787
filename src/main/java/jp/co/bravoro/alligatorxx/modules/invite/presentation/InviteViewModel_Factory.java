/*
 * Builds InviteViewModel instances: get resolves an InviteApiService from the stored provider and
 * newInstance passes it to the constructor.
 */
package jp.co.bravoro.alligatorxx.modules.invite.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.invite.api.InviteApiService;

public final class InviteViewModel_Factory implements Factory<InviteViewModel> {
  private final Provider<InviteApiService> apiServiceProvider;

  public InviteViewModel_Factory(Provider<InviteApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public InviteViewModel get() {
    // The provider is asked on every call, so each view model gets whatever instance that provider
    // returns at that moment.
    return newInstance(apiServiceProvider.get());
  }

  public static InviteViewModel_Factory create(Provider<InviteApiService> apiServiceProvider) {
    return new InviteViewModel_Factory(apiServiceProvider);
  }

  public static InviteViewModel newInstance(InviteApiService apiService) {
    return new InviteViewModel(apiService);
  }
}
