/*
 * Sets the package-visible messageModel field of an IncomingCallHistoryItemViewModel from a
 * MessageModel provider, following Dagger's MembersInjector contract.
 */
package jp.co.bravoro.alligatorxx.modules.message.item;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.message.MessageModel;

public final class IncomingCallHistoryItemViewModel_MembersInjector implements MembersInjector<IncomingCallHistoryItemViewModel> {
  private final Provider<MessageModel> messageModelProvider;

  public IncomingCallHistoryItemViewModel_MembersInjector(
      Provider<MessageModel> messageModelProvider) {
    this.messageModelProvider = messageModelProvider;
  }

  public static MembersInjector<IncomingCallHistoryItemViewModel> create(
      Provider<MessageModel> messageModelProvider) {
    return new IncomingCallHistoryItemViewModel_MembersInjector(messageModelProvider);
  }

  @Override
  public void injectMembers(IncomingCallHistoryItemViewModel instance) {
    // The provider is queried on every injection, not once at construction.
    injectMessageModel(instance, messageModelProvider.get());
  }

  /**
   * Assigns a MessageModel the caller already has, with no provider involved.
   */
  public static void injectMessageModel(IncomingCallHistoryItemViewModel instance,
      MessageModel messageModel) {
    instance.messageModel = messageModel;
  }
}
