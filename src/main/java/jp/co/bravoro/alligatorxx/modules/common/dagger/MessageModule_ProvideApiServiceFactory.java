/*
 * Supplies MessageApiService by calling provideApiService() on the MessageModule it was created
 * with; get() and the static helper share one path, so callers holding only a module can use the
 * helper directly.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.message.api.MessageApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageModule_ProvideApiServiceFactory implements Factory<MessageApiService> {
  private final MessageModule module;

  public MessageModule_ProvideApiServiceFactory(MessageModule module) {
    this.module = module;
  }

  @Override
  public MessageApiService get() {
    return provideApiService(module);
  }

  public static MessageModule_ProvideApiServiceFactory create(MessageModule module) {
    return new MessageModule_ProvideApiServiceFactory(module);
  }

  public static MessageApiService provideApiService(MessageModule instance) {
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
