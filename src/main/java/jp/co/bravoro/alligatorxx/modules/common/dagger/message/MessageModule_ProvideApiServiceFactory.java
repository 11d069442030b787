/*
 * Wraps MessageModule.provideApiService() both as a Factory and as a static method that the
 * component calls directly from its switching provider.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.message;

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

  // checkNotNullFromProvides throws if the module method returns null, so callers never receive a
  // null MessageApiService.
  public static MessageApiService provideApiService(MessageModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiService());
  }
}
