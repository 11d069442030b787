/*
 * Fills the messageModel field of an existing ReceiveImageItemViewModel with a MessageModel from a
 * provider, as Dagger's MembersInjector does.
 */
package jp.co.bravoro.alligatorxx.modules.message.item;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.message.MessageModel;

public final class ReceiveImageItemViewModel_MembersInjector implements MembersInjector<ReceiveImageItemViewModel> {
  private final Provider<MessageModel> messageModelProvider;

  public ReceiveImageItemViewModel_MembersInjector(Provider<MessageModel> messageModelProvider) {
    this.messageModelProvider = messageModelProvider;
  }

  public static MembersInjector<ReceiveImageItemViewModel> create(
      Provider<MessageModel> messageModelProvider) {
    return new ReceiveImageItemViewModel_MembersInjector(messageModelProvider);
  }

  @Override
  public void injectMembers(ReceiveImageItemViewModel instance) {
    // The provider is asked for a value on each injectMembers call.
    injectMessageModel(instance, messageModelProvider.get());
  }

  /**
   * Direct assignment helper for a caller that already holds a MessageModel.
   */
  public static void injectMessageModel(ReceiveImageItemViewModel instance,
      MessageModel messageModel) {
    instance.messageModel = messageModel;
  }
}
