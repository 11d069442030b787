/*
 * Sets messageModel on an already built ReceiveLocationItemViewModel from a MessageModel provider,
 * following the Dagger MembersInjector contract.
 */
package jp.co.bravoro.alligatorxx.modules.message.item;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.message.MessageModel;

public final class ReceiveLocationItemViewModel_MembersInjector implements MembersInjector<ReceiveLocationItemViewModel> {
  private final Provider<MessageModel> messageModelProvider;

  public ReceiveLocationItemViewModel_MembersInjector(Provider<MessageModel> messageModelProvider) {
    this.messageModelProvider = messageModelProvider;
  }

  public static MembersInjector<ReceiveLocationItemViewModel> create(
      Provider<MessageModel> messageModelProvider) {
    return new ReceiveLocationItemViewModel_MembersInjector(messageModelProvider);
  }

  @Override
  public void injectMembers(ReceiveLocationItemViewModel instance) {
    // Every injection pulls a value from the provider before assigning it.
    injectMessageModel(instance, messageModelProvider.get());
  }

  /**
   * Assigns a given MessageModel straight into the field, without consulting any provider.
   */
  public static void injectMessageModel(ReceiveLocationItemViewModel instance,
      MessageModel messageModel) {
    instance.messageModel = messageModel;
  }
}
