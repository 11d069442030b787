/*
 * Supplies a MessageModel by delegating to MessageModule.provideMessageModel. It can be called
 * through an instance bound to one module, or through a static call that takes the module
 * directly.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.message;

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
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null MessageModel.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageModel());
  }
}
