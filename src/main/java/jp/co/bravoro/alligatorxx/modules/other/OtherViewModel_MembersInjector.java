/*
 * Sets OtherViewModel's messageModel field after construction, taking a value from the provider
 * each time injectMembers runs.
 */
package jp.co.bravoro.alligatorxx.modules.other;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.message.MessageModel;

public final class OtherViewModel_MembersInjector implements MembersInjector<OtherViewModel> {
  private final Provider<MessageModel> messageModelProvider;

  public OtherViewModel_MembersInjector(Provider<MessageModel> messageModelProvider) {
    this.messageModelProvider = messageModelProvider;
  }

  public static MembersInjector<OtherViewModel> create(Provider<MessageModel> messageModelProvider) {
    return new OtherViewModel_MembersInjector(messageModelProvider);
  }

  @Override
  public void injectMembers(OtherViewModel instance) {
    // The provider is read at injection time, not when the injector is built.
    injectMessageModel(instance, messageModelProvider.get());
  }

  public static void injectMessageModel(OtherViewModel instance, MessageModel messageModel) {
    // The field must stay reachable from this package, or this assignment fails to compile.
    instance.messageModel = messageModel;
  }
}
