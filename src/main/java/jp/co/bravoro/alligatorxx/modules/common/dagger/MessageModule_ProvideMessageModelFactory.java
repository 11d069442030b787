/*
 * Supplies MessageModel by calling provideMessageModel() on the stored MessageModule; because that
 * method builds its service and repositories inline, each call here assembles a whole new model.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.message.MessageModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageModule_ProvideMessageModelFactory implements Factory<MessageModel> {
  private final MessageModule module;

  public MessageModule_ProvideMessageModelFactory(MessageModule module) {
    this.module = module;
  }

  @Override
  public MessageModel get() {
    return provideMessageModel(module);
  }

  public static MessageModule_ProvideMessageModelFactory create(MessageModule module) {
    return new MessageModule_ProvideMessageModelFactory(module);
  }

  public static MessageModel provideMessageModel(MessageModule instance) {
    // Fails with NullPointerException and this message if the module ever returns null.
    return Preconditions.checkNotNull(instance.provideMessageModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
