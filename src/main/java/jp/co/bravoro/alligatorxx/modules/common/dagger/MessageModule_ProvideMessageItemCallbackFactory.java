/*
 * Supplies the DiffUtil.ItemCallback<Message> by calling provideMessageItemCallback() on the
 * stored module; it keeps no instance, so every get() runs that method again and yields a fresh
 * MessageItemCallback.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import androidx.recyclerview.widget.DiffUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.database.message.Message;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageModule_ProvideMessageItemCallbackFactory implements Factory<DiffUtil.ItemCallback<Message>> {
  private final MessageModule module;

  public MessageModule_ProvideMessageItemCallbackFactory(MessageModule module) {
    this.module = module;
  }

  @Override
  public DiffUtil.ItemCallback<Message> get() {
    return provideMessageItemCallback(module);
  }

  public static MessageModule_ProvideMessageItemCallbackFactory create(MessageModule module) {
    return new MessageModule_ProvideMessageItemCallbackFactory(module);
  }

  public static DiffUtil.ItemCallback<Message> provideMessageItemCallback(MessageModule instance) {
    // A null callback throws NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.provideMessageItemCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
