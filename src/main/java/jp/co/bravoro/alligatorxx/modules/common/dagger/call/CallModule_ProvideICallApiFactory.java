/*
 * Dagger factory for ICallApi: get() first resolves a Retrofit from its provider, then has the
 * module create the API from it, so a Retrofit binding must exist in the same component.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.call;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.call.api.ICallApi;

import retrofit2.Retrofit;

public final class CallModule_ProvideICallApiFactory implements Factory<ICallApi> {
  private final CallModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CallModule_ProvideICallApiFactory(CallModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ICallApi get() {
    // The Retrofit provider is read on each get(), so this factory holds no Retrofit of its own.
    return provideICallApi(module, retrofitProvider.get());
  }

  public static CallModule_ProvideICallApiFactory create(CallModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CallModule_ProvideICallApiFactory(module, retrofitProvider);
  }

  public static ICallApi provideICallApi(CallModule instance, Retrofit retrofit) {
    // A null from the module's create call fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideICallApi(retrofit));
  }
}
