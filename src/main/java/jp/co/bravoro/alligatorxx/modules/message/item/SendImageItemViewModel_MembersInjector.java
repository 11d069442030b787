/*
 * Fills messageModel on an already created SendImageItemViewModel with a value from a MessageModel
 * provider, per Dagger's MembersInjector.
 */
package jp.co.bravoro.alligatorxx.modules.message.item;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.message.MessageModel;

public final class SendImageItemViewModel_MembersInjector implements MembersInjector<SendImageItemViewModel> {
  private final Provider<MessageModel> messageModelProvider;

  public SendImageItemViewModel_MembersInjector(Provider<MessageModel> messageModelProvider) {
    this.messageModelProvider = messageModelProvider;
  }

  public static MembersInjector<SendImageItemViewModel> create(
      Provider<MessageModel> messageModelProvider) {
    return new SendImageItemViewModel_MembersInjector(messageModelProvider);
  }

  @Override
  public void injectMembers(SendImageItemViewModel instance) {
    // The provider supplies the value anew on each injection.
    injectMessageModel(instance, messageModelProvider.get());
  }

  /**
   * Static setter taking a ready MessageModel instead of a provider.
   */
  public static void injectMessageModel(SendImageItemViewModel instance,
      MessageModel messageModel) {
    instance.messageModel = messageModel;
  }
}
