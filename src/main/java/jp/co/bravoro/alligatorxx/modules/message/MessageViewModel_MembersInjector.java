/*
 * Sets the messageModel field of an existing MessageViewModel from a Provider of MessageModel, as
 * a Dagger MembersInjector.
 */
package jp.co.bravoro.alligatorxx.modules.message;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageViewModel_MembersInjector implements MembersInjector<MessageViewModel> {
  private final Provider<MessageModel> messageModelProvider;

  public MessageViewModel_MembersInjector(Provider<MessageModel> messageModelProvider) {
    this.messageModelProvider = messageModelProvider;
  }

  public static MembersInjector<MessageViewModel> create(Provider<MessageModel> messageModelProvider) {
    return new MessageViewModel_MembersInjector(messageModelProvider);
  }

  @Override
  public void injectMembers(MessageViewModel instance) {
    // Each call fetches a fresh value from the provider before assigning it.
    injectMessageModel(instance, messageModelProvider.get());
  }

  /**
   * Static form that lets a caller set the field from a MessageModel it already holds, bypassing
   * the provider.
   */
  public static void injectMessageModel(MessageViewModel instance, MessageModel messageModel) {
    instance.messageModel = messageModel;
  }
}
