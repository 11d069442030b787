/*
 * Supplies MessageCountRepository from a MessageCountModule instance: get() passes the stored
 * module to the static provideMessageCountRepository, which calls the module method of the same
 * name.
 */
package jp.co.bravoro.alligatorxx.modules.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageCountModule_ProvideMessageCountRepositoryFactory implements Factory<MessageCountRepository> {
  private final MessageCountModule module;

  public MessageCountModule_ProvideMessageCountRepositoryFactory(MessageCountModule module) {
    this.module = module;
  }

  @Override
  public MessageCountRepository get() {
    return provideMessageCountRepository(module);
  }

  public static MessageCountModule_ProvideMessageCountRepositoryFactory create(
      MessageCountModule module) {
    return new MessageCountModule_ProvideMessageCountRepositoryFactory(module);
  }

  public static MessageCountRepository provideMessageCountRepository(MessageCountModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null repository fails here rather than later in a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageCountRepository());
  }
}
