/*
 * Gives an existing SendMessageItemViewModel its messageModel field from a Provider of
 * MessageModel, as a Dagger MembersInjector.
 */
package jp.co.bravoro.alligatorxx.modules.message.item;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.message.MessageModel;

public final class SendMessageItemViewModel_MembersInjector implements MembersInjector<SendMessageItemViewModel> {
  private final Provider<MessageModel> messageModelProvider;

  public SendMessageItemViewModel_MembersInjector(Provider<MessageModel> messageModelProvider) {
    this.messageModelProvider = messageModelProvider;
  }

  public static MembersInjector<SendMessageItemViewModel> create(
      Provider<MessageModel> messageModelProvider) {
    return new SendMessageItemViewModel_MembersInjector(messageModelProvider);
  }

  @Override
  public void injectMembers(SendMessageItemViewModel instance) {
    // The provider is queried on every injectMembers call.
    injectMessageModel(instance, messageModelProvider.get());
  }

  /**
   * Direct assignment for callers that already hold a MessageModel.
   */
  public static void injectMessageModel(SendMessageItemViewModel instance,
      MessageModel messageModel) {
    instance.messageModel = messageModel;
  }
}
