/*
 * Injects two fields of an existing MessageApiService as a Dagger MembersInjector: api from an
 * IMessageApi provider and appStatus from an AppStatus provider. Both providers are held and
 * queried again on every injectMembers call.
 */
package jp.co.bravoro.alligatorxx.modules.message.api;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;

public final class MessageApiService_MembersInjector implements MembersInjector<MessageApiService> {
  private final Provider<IMessageApi> apiProvider;

  private final Provider<AppStatus> appStatusProvider;

  public MessageApiService_MembersInjector(Provider<IMessageApi> apiProvider,
      Provider<AppStatus> appStatusProvider) {
    this.apiProvider = apiProvider;
    this.appStatusProvider = appStatusProvider;
  }

  public static MembersInjector<MessageApiService> create(Provider<IMessageApi> apiProvider,
      Provider<AppStatus> appStatusProvider) {
    return new MessageApiService_MembersInjector(apiProvider, appStatusProvider);
  }

  @Override
  public void injectMembers(MessageApiService instance) {
    // The api field is set before appStatus, with one get() per provider for each injection.
    injectApi(instance, apiProvider.get());
    injectAppStatus(instance, appStatusProvider.get());
  }

  /**
   * Static setter for callers that already hold an IMessageApi and want to skip the provider.
   */
  public static void injectApi(MessageApiService instance, IMessageApi api) {
    instance.api = api;
  }

  public static void injectAppStatus(MessageApiService instance, AppStatus appStatus) {
    instance.appStatus = appStatus;
  }
}
