/*
 * Supplies a PasswordChangeApi by passing the Retrofit instance from its provider to
 * PasswordChangeModule.providePasswordChangeApi. The module object is held directly, not through a
 * provider, since the method it calls is an instance method.
 */
package jp.co.bravoro.alligatorxx.modules.password_change.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.password_change.api.PasswordChangeApi;

import retrofit2.Retrofit;

public final class PasswordChangeModule_ProvidePasswordChangeApiFactory implements Factory<PasswordChangeApi> {
  private final PasswordChangeModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PasswordChangeModule_ProvidePasswordChangeApiFactory(PasswordChangeModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PasswordChangeApi get() {
    return providePasswordChangeApi(module, retrofitProvider.get());
  }

  public static PasswordChangeModule_ProvidePasswordChangeApiFactory create(
      PasswordChangeModule module, Provider<Retrofit> retrofitProvider) {
    return new PasswordChangeModule_ProvidePasswordChangeApiFactory(module, retrofitProvider);
  }

  public static PasswordChangeApi providePasswordChangeApi(PasswordChangeModule instance,
      Retrofit retrofit) {
    // A null return from the module method triggers a NullPointerException here, so callers of get
    // never receive a null API.
    return Preconditions.checkNotNullFromProvides(instance.providePasswordChangeApi(retrofit));
  }
}
