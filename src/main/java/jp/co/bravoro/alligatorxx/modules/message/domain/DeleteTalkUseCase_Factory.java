/*
 * Builds DeleteTalkUseCase from a MessageApiService alone: get() resolves the service provider and
 * newInstance passes the service to the constructor, while create() is a static shortcut for the
 * factory constructor.
 */
package jp.co.bravoro.alligatorxx.modules.message.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.message.api.MessageApiService;

public final class DeleteTalkUseCase_Factory implements Factory<DeleteTalkUseCase> {
  private final Provider<MessageApiService> messageApiServiceProvider;

  public DeleteTalkUseCase_Factory(Provider<MessageApiService> messageApiServiceProvider) {
    this.messageApiServiceProvider = messageApiServiceProvider;
  }

  @Override
  public DeleteTalkUseCase get() {
    // Nothing is cached, so every get() yields a new use case.
    return newInstance(messageApiServiceProvider.get());
  }

  public static DeleteTalkUseCase_Factory create(
      Provider<MessageApiService> messageApiServiceProvider) {
    return new DeleteTalkUseCase_Factory(messageApiServiceProvider);
  }

  public static DeleteTalkUseCase newInstance(MessageApiService messageApiService) {
    return new DeleteTalkUseCase(messageApiService);
  }
}
