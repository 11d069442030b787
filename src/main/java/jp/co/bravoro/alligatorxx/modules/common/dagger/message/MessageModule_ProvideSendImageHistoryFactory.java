/*
 * Supplies SendImageHistoryRepository by calling MessageModule.provideSendImageHistory(), which
 * reads the application Context from App. get() therefore works only once App's instance exists.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.message.image.SendImageHistoryRepository;

public final class MessageModule_ProvideSendImageHistoryFactory implements Factory<SendImageHistoryRepository> {
  private final MessageModule module;

  public MessageModule_ProvideSendImageHistoryFactory(MessageModule module) {
    this.module = module;
  }

  @Override
  public SendImageHistoryRepository get() {
    return provideSendImageHistory(module);
  }

  public static MessageModule_ProvideSendImageHistoryFactory create(MessageModule module) {
    return new MessageModule_ProvideSendImageHistoryFactory(module);
  }

  public static SendImageHistoryRepository provideSendImageHistory(MessageModule instance) {
    // The factory stores no repository, so each get() builds a new one from the module. A null
    // result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSendImageHistory());
  }
}
