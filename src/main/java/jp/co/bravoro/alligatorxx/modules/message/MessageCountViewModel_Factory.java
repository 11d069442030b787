/*
 * Builds MessageCountViewModel from a MessageCountModel: get() takes a model from the stored
 * provider and passes it to newInstance, which calls the view model constructor.
 */
package jp.co.bravoro.alligatorxx.modules.message;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageCountViewModel_Factory implements Factory<MessageCountViewModel> {
  private final Provider<MessageCountModel> messageCountModelProvider;

  public MessageCountViewModel_Factory(Provider<MessageCountModel> messageCountModelProvider) {
    this.messageCountModelProvider = messageCountModelProvider;
  }

  @Override
  public MessageCountViewModel get() {
    // The model is obtained on every call, so whether separate view models share one model depends
    // on the provider's binding scope.
    return newInstance(messageCountModelProvider.get());
  }

  public static MessageCountViewModel_Factory create(
      Provider<MessageCountModel> messageCountModelProvider) {
    return new MessageCountViewModel_Factory(messageCountModelProvider);
  }

  public static MessageCountViewModel newInstance(MessageCountModel messageCountModel) {
    return new MessageCountViewModel(messageCountModel);
  }
}
