/*
 * Supplies CallApi by calling the module's provideCallApi with a Retrofit taken from the provider,
 * then rejecting a null result. get() resolves Retrofit anew on each call and goes through the
 * static provideCallApi, which can also be called directly with any module and Retrofit.
 */
package jp.co.bravoro.alligatorxx.modules.call.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.call.api.CallApi;

import retrofit2.Retrofit;

public final class CallModule_ProvideCallApiFactory implements Factory<CallApi> {
  private final CallModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CallModule_ProvideCallApiFactory(CallModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CallApi get() {
    return provideCallApi(module, retrofitProvider.get());
  }

  public static CallModule_ProvideCallApiFactory create(CallModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CallModule_ProvideCallApiFactory(module, retrofitProvider);
  }

  public static CallApi provideCallApi(CallModule instance, Retrofit retrofit) {
    // Dagger's checkNotNullFromProvides throws NullPointerException when the module method returns
    // null, so consumers never receive a null CallApi.
    return Preconditions.checkNotNullFromProvides(instance.provideCallApi(retrofit));
  }
}
