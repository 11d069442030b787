/*
 * Dagger members injector for MessageFragment. On each injectMembers call it takes one
 * MessageAdapter from the provider and writes it straight into the fragment's messageAdapter
 * field, which therefore cannot be private.
 */
package jp.co.bravoro.alligatorxx.modules.message;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
  private final Provider<MessageAdapter> messageAdapterProvider;

  public MessageFragment_MembersInjector(Provider<MessageAdapter> messageAdapterProvider) {
    this.messageAdapterProvider = messageAdapterProvider;
  }

  public static MembersInjector<MessageFragment> create(
      Provider<MessageAdapter> messageAdapterProvider) {
    return new MessageFragment_MembersInjector(messageAdapterProvider);
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    injectMessageAdapter(instance, messageAdapterProvider.get());
  }

  /**
   * Sets the field directly from a given adapter without going through the provider.
   */
  public static void injectMessageAdapter(MessageFragment instance,
      MessageAdapter messageAdapter) {
    instance.messageAdapter = messageAdapter;
  }
}
