/*
 * Sets the messageModel field of an existing SendLocationItemViewModel from a Provider of
 * MessageModel, following Dagger's MembersInjector contract.
 */
package jp.co.bravoro.alligatorxx.modules.message.item;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.message.MessageModel;

public final class SendLocationItemViewModel_MembersInjector implements MembersInjector<SendLocationItemViewModel> {
  private final Provider<MessageModel> messageModelProvider;

  public SendLocationItemViewModel_MembersInjector(Provider<MessageModel> messageModelProvider) {
    this.messageModelProvider = messageModelProvider;
  }

  public static MembersInjector<SendLocationItemViewModel> create(
      Provider<MessageModel> messageModelProvider) {
    return new SendLocationItemViewModel_MembersInjector(messageModelProvider);
  }

  @Override
  public void injectMembers(SendLocationItemViewModel instance) {
    // Each injection calls get() on the provider once.
    injectMessageModel(instance, messageModelProvider.get());
  }

  /**
   * Assigns a MessageModel the caller supplies, without going through the provider.
   */
  public static void injectMessageModel(SendLocationItemViewModel instance,
      MessageModel messageModel) {
    instance.messageModel = messageModel;
  }
}
