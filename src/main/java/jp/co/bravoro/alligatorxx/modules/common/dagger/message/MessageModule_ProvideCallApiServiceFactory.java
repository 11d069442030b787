/*
 * Wraps MessageModule.provideCallApiService() as a Factory and as a static method, with a null
 * check on the result.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.message;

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
    // Each get() asks the module again; any reuse of a single instance comes from the DoubleCheck
    // wrapper in the component.
    return provideCallApiService(module);
  }

  public static MessageModule_ProvideCallApiServiceFactory create(MessageModule module) {
    return new MessageModule_ProvideCallApiServiceFactory(module);
  }

  // A null result from the module method throws at this point rather than reaching the caller.
  public static CallApiService provideCallApiService(MessageModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCallApiService());
  }
}
