/*
 * Gives an existing OutgoingCallHistoryItemViewModel its messageModel field from a Provider of
 * MessageModel, as a Dagger MembersInjector.
 */
package jp.co.bravoro.alligatorxx.modules.message.item;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.message.MessageModel;

public final class OutgoingCallHistoryItemViewModel_MembersInjector implements MembersInjector<OutgoingCallHistoryItemViewModel> {
  private final Provider<MessageModel> messageModelProvider;

  public OutgoingCallHistoryItemViewModel_MembersInjector(
      Provider<MessageModel> messageModelProvider) {
    this.messageModelProvider = messageModelProvider;
  }

  public static MembersInjector<OutgoingCallHistoryItemViewModel> create(
      Provider<MessageModel> messageModelProvider) {
    return new OutgoingCallHistoryItemViewModel_MembersInjector(messageModelProvider);
  }

  @Override
  public void injectMembers(OutgoingCallHistoryItemViewModel instance) {
    // A new get() on the provider happens for each instance injected.
    injectMessageModel(instance, messageModelProvider.get());
  }

  /**
   * Static route for assigning a MessageModel directly, skipping the held provider.
   */
  public static void injectMessageModel(OutgoingCallHistoryItemViewModel instance,
      MessageModel messageModel) {
    instance.messageModel = messageModel;
  }
}
