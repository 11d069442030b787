/*
 * Injects the messageModel field of an existing ReceiveMessageItemViewModel from a MessageModel
 * provider, as a Dagger MembersInjector.
 */
package jp.co.bravoro.alligatorxx.modules.message.item;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.message.MessageModel;

public final class ReceiveMessageItemViewModel_MembersInjector implements MembersInjector<ReceiveMessageItemViewModel> {
  private final Provider<MessageModel> messageModelProvider;

  public ReceiveMessageItemViewModel_MembersInjector(Provider<MessageModel> messageModelProvider) {
    this.messageModelProvider = messageModelProvider;
  }

  public static MembersInjector<ReceiveMessageItemViewModel> create(
      Provider<MessageModel> messageModelProvider) {
    return new ReceiveMessageItemViewModel_MembersInjector(messageModelProvider);
  }

  @Override
  public void injectMembers(ReceiveMessageItemViewModel instance) {
    // One provider lookup is made per injected instance.
    injectMessageModel(instance, messageModelProvider.get());
  }

  /**
   * Lets a caller place a MessageModel it already holds into the field directly.
   */
  public static void injectMessageModel(ReceiveMessageItemViewModel instance,
      MessageModel messageModel) {
    instance.messageModel = messageModel;
  }
}
