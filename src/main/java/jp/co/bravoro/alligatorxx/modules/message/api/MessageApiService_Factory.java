/*
 * Builds MessageApiService from a MessageApi: get() takes an API object from the stored provider
 * and hands it to newInstance, which calls the service constructor.
 */
package jp.co.bravoro.alligatorxx.modules.message.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageApiService_Factory implements Factory<MessageApiService> {
  private final Provider<MessageApi> apiProvider;

  public MessageApiService_Factory(Provider<MessageApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MessageApiService get() {
    // Every get() builds a new service, while sharing of the API object depends on its provider.
    return newInstance(apiProvider.get());
  }

  public static MessageApiService_Factory create(Provider<MessageApi> apiProvider) {
    return new MessageApiService_Factory(apiProvider);
  }

  public static MessageApiService newInstance(MessageApi api) {
    return new MessageApiService(api);
  }
}
