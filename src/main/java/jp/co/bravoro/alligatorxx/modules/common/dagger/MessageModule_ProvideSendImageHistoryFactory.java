/*
 * Supplies SendImageHistoryRepository by calling provideSendImageHistory() on the stored
 * MessageModule, which builds it from the application context; get() and the static helper follow
 * the same path.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.message.image.SendImageHistoryRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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
    // Throws NullPointerException with the quoted message if the module returns null, so injection
    // never receives a null repository.
    return Preconditions.checkNotNull(instance.provideSendImageHistory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
