/*
 * Supplies CallApiService by calling provideCallApiService() on the stored MessageModule; get()
 * routes through the static helper, which callers with only a module may use directly.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.call.api.CallApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageModule_ProvideCallApiServiceFactory implements Factory<CallApiService> {
  private final MessageModule module;

  public MessageModule_ProvideCallApiServiceFactory(MessageModule module) {
    this.module = module;
  }

  @Override
  public CallApiService get() {
    return provideCallApiService(module);
  }

  public static MessageModule_ProvideCallApiServiceFactory create(MessageModule module) {
    return new MessageModule_ProvideCallApiServiceFactory(module);
  }

  public static CallApiService provideCallApiService(MessageModule instance) {
    // Null from the module method throws NullPointerException carrying the quoted message, so a
    // null service is never handed out.
    return Preconditions.checkNotNull(instance.provideCallApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
