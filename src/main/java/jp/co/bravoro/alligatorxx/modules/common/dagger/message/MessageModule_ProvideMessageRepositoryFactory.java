/*
 * Supplies a MessageRepository by calling MessageModule.provideMessageRepository. get() keeps the
 * module captured at construction and forwards to the static helper, so both paths go through the
 * same null check.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.message.MessageRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageModule_ProvideMessageRepositoryFactory implements Factory<MessageRepository> {
  private final MessageModule module;

  public MessageModule_ProvideMessageRepositoryFactory(MessageModule module) {
    this.module = module;
  }

  @Override
  public MessageRepository get() {
    return provideMessageRepository(module);
  }

  public static MessageModule_ProvideMessageRepositoryFactory create(MessageModule module) {
    return new MessageModule_ProvideMessageRepositoryFactory(module);
  }

  public static MessageRepository provideMessageRepository(MessageModule instance) {
    // A null result from the module method raises an exception here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageRepository());
  }
}
