/*
 * Supplies RegistrationProfileModel by passing a RegistrationProfileRepository and a
 * RegistrationProfileApiService, each taken from its own provider, to
 * RegistrationProfileModule.provideRegistrationProfileModel. get() resolves the repository
 * provider first and the service provider second. The static helper then calls the module and
 * checks the result for null. Because the module instance is fixed when the factory is created,
 * every model this factory returns comes from the same module object.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.entry.profile.api.RegistrationProfileApiService;
import jp.co.bravoro.alligatorxx.modules.entry.profile.data.RegistrationProfileRepository;
import jp.co.bravoro.alligatorxx.modules.entry.profile.domain.RegistrationProfileModel;

public final class RegistrationProfileModule_ProvideRegistrationProfileModelFactory implements Factory<RegistrationProfileModel> {
  private final RegistrationProfileModule module;

  private final Provider<RegistrationProfileRepository> registrationProfileRepositoryProvider;

  private final Provider<RegistrationProfileApiService> registrationProfileApiServiceProvider;

  public RegistrationProfileModule_ProvideRegistrationProfileModelFactory(
      RegistrationProfileModule module,
      Provider<RegistrationProfileRepository> registrationProfileRepositoryProvider,
      Provider<RegistrationProfileApiService> registrationProfileApiServiceProvider) {
    this.module = module;
    this.registrationProfileRepositoryProvider = registrationProfileRepositoryProvider;
    this.registrationProfileApiServiceProvider = registrationProfileApiServiceProvider;
  }

  @Override
  public RegistrationProfileModel get() {
    // Both provider lookups happen on every call. Whether they return new or shared objects is
    // decided by those providers, not by this factory.
    return provideRegistrationProfileModel(module, registrationProfileRepositoryProvider.get(), registrationProfileApiServiceProvider.get());
  }

  public static RegistrationProfileModule_ProvideRegistrationProfileModelFactory create(
      RegistrationProfileModule module,
      Provider<RegistrationProfileRepository> registrationProfileRepositoryProvider,
      Provider<RegistrationProfileApiService> registrationProfileApiServiceProvider) {
    return new RegistrationProfileModule_ProvideRegistrationProfileModelFactory(module, registrationProfileRepositoryProvider, registrationProfileApiServiceProvider);
  }

  public static RegistrationProfileModel provideRegistrationProfileModel(
      RegistrationProfileModule instance,
      RegistrationProfileRepository registrationProfileRepository,
      RegistrationProfileApiService registrationProfileApiService) {
    // Argument order mirrors the module method, repository first and service second; a null result
    // throws rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationProfileModel(registrationProfileRepository, registrationProfileApiService));
  }
}
