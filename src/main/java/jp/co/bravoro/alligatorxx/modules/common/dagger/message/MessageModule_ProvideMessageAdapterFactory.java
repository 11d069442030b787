/*
 * Wraps MessageModule.provideMessageAdapter() as a Factory and a static method; each call asks the
 * module again, and a null result throws instead of being returned.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.message.MessageAdapter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageModule_ProvideMessageAdapterFactory implements Factory<MessageAdapter> {
  private final MessageModule module;

  public MessageModule_ProvideMessageAdapterFactory(MessageModule module) {
    this.module = module;
  }

  @Override
  public MessageAdapter get() {
    // No instance is kept here, so repeated get() calls return whatever the module hands back each
    // time.
    return provideMessageAdapter(module);
  }

  public static MessageModule_ProvideMessageAdapterFactory create(MessageModule module) {
    return new MessageModule_ProvideMessageAdapterFactory(module);
  }

  // checkNotNullFromProvides turns a null adapter from the module into an exception at this call.
  public static MessageAdapter provideMessageAdapter(MessageModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessageAdapter());
  }
}
