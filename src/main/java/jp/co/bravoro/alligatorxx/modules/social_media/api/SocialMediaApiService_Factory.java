/*
 * Builds SocialMediaApiService from a provider of SocialMediaApi. Each get() draws one
 * SocialMediaApi from the provider and wraps it in a new service.
 */
package jp.co.bravoro.alligatorxx.modules.social_media.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialMediaApiService_Factory implements Factory<SocialMediaApiService> {
  private final Provider<SocialMediaApi> apiProvider;

  public SocialMediaApiService_Factory(Provider<SocialMediaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SocialMediaApiService get() {
    return newInstance(apiProvider.get());
  }

  public static SocialMediaApiService_Factory create(Provider<SocialMediaApi> apiProvider) {
    return new SocialMediaApiService_Factory(apiProvider);
  }

  public static SocialMediaApiService newInstance(SocialMediaApi api) {
    return new SocialMediaApiService(api);
  }
}
