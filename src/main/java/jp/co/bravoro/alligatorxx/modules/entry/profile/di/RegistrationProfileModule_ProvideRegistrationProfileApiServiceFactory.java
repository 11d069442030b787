/*
 * Supplies RegistrationProfileApiService by calling
 * RegistrationProfileModule.provideRegistrationProfileApiService with the RegistrationProfileApi
 * taken from its provider. Its input type is what the RegistrationProfileApi factory in this
 * package produces, and its output is one of the inputs of the RegistrationProfileModel factory.
 * The module instance is fixed when the factory is created, and the API provider is asked again on
 * each get() call.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.entry.profile.api.RegistrationProfileApi;
import jp.co.bravoro.alligatorxx.modules.entry.profile.api.RegistrationProfileApiService;

public final class RegistrationProfileModule_ProvideRegistrationProfileApiServiceFactory implements Factory<RegistrationProfileApiService> {
  private final RegistrationProfileModule module;

  private final Provider<RegistrationProfileApi> registrationProfileApiProvider;

  public RegistrationProfileModule_ProvideRegistrationProfileApiServiceFactory(
      RegistrationProfileModule module,
      Provider<RegistrationProfileApi> registrationProfileApiProvider) {
    this.module = module;
    this.registrationProfileApiProvider = registrationProfileApiProvider;
  }

  @Override
  public RegistrationProfileApiService get() {
    return provideRegistrationProfileApiService(module, registrationProfileApiProvider.get());
  }

  public static RegistrationProfileModule_ProvideRegistrationProfileApiServiceFactory create(
      RegistrationProfileModule module,
      Provider<RegistrationProfileApi> registrationProfileApiProvider) {
    return new RegistrationProfileModule_ProvideRegistrationProfileApiServiceFactory(module, registrationProfileApiProvider);
  }

  public static RegistrationProfileApiService provideRegistrationProfileApiService(
      RegistrationProfileModule instance, RegistrationProfileApi registrationProfileApi) {
    // The module's result is null-checked, so a null service throws here rather than being
    // injected into whatever consumes it.
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationProfileApiService(registrationProfileApi));
  }
}
