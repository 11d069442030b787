/*
 * Supplies UserProfileApiService objects for Dagger: each get resolves a UserProfileApi from the
 * provider and passes it to newInstance, which calls the service constructor, while create and the
 * constructor only store the provider.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileApiService_Factory implements Factory<UserProfileApiService> {
  private final Provider<UserProfileApi> apiProvider;

  public UserProfileApiService_Factory(Provider<UserProfileApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public UserProfileApiService get() {
    return newInstance(apiProvider.get());
  }

  public static UserProfileApiService_Factory create(Provider<UserProfileApi> apiProvider) {
    return new UserProfileApiService_Factory(apiProvider);
  }

  public static UserProfileApiService newInstance(UserProfileApi api) {
    return new UserProfileApiService(api);
  }
}
