/*
 * Supplies RegistrationProfileApi by delegating to
 * RegistrationProfileModule.provideRegistrationProfileApi, using a Retrofit taken from its
 * provider. The module instance is fixed at construction, while a Retrofit is fetched from the
 * provider on each get() call.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.entry.profile.api.RegistrationProfileApi;

import retrofit2.Retrofit;

public final class RegistrationProfileModule_ProvideRegistrationProfileApiFactory implements Factory<RegistrationProfileApi> {
  private final RegistrationProfileModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RegistrationProfileModule_ProvideRegistrationProfileApiFactory(
      RegistrationProfileModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RegistrationProfileApi get() {
    return provideRegistrationProfileApi(module, retrofitProvider.get());
  }

  public static RegistrationProfileModule_ProvideRegistrationProfileApiFactory create(
      RegistrationProfileModule module, Provider<Retrofit> retrofitProvider) {
    return new RegistrationProfileModule_ProvideRegistrationProfileApiFactory(module, retrofitProvider);
  }

  public static RegistrationProfileApi provideRegistrationProfileApi(
      RegistrationProfileModule instance, Retrofit retrofit) {
    // A null from the module method makes checkNotNullFromProvides throw. A misconfigured provide
    // method therefore fails at injection time instead of surfacing later as a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationProfileApi(retrofit));
  }
}
