/*
 * Supplies MessageAdapter: each get() fetches a DiffUtil.ItemCallback<Message> from its provider
 * and passes it to provideMessageAdapter(), then rejects a null result. The static helper takes
 * the callback directly, for callers that already hold one and a module.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import androidx.recyclerview.widget.DiffUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.message.Message;
import jp.co.bravoro.alligatorxx.modules.message.MessageAdapter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageModule_ProvideMessageAdapterFactory implements Factory<MessageAdapter> {
  private final MessageModule module;

  // Queried on each get(), not at construction, so the callback is obtained only when an adapter
  // is requested.
  private final Provider<DiffUtil.ItemCallback<Message>> messageItemCallbackProvider;

  public MessageModule_ProvideMessageAdapterFactory(MessageModule module,
      Provider<DiffUtil.ItemCallback<Message>> messageItemCallbackProvider) {
    this.module = module;
    this.messageItemCallbackProvider = messageItemCallbackProvider;
  }

  @Override
  public MessageAdapter get() {
    return provideMessageAdapter(module, messageItemCallbackProvider.get());
  }

  public static MessageModule_ProvideMessageAdapterFactory create(MessageModule module,
      Provider<DiffUtil.ItemCallback<Message>> messageItemCallbackProvider) {
    return new MessageModule_ProvideMessageAdapterFactory(module, messageItemCallbackProvider);
  }

  public static MessageAdapter provideMessageAdapter(MessageModule instance,
      DiffUtil.ItemCallback<Message> diffCallback) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideMessageAdapter(diffCallback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
