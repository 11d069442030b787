/*
 * Supplies the ICallApi proxy. get() fetches a Retrofit from retrofitProvider and passes it, with
 * the module, to the static provideICallApi, which calls CallModule.provideICallApi and rejects a
 * null result. The Retrofit lookup happens on each get() rather than at construction, so the
 * provider is not asked for Retrofit until an API is actually requested.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.call.api.ICallApi;

import retrofit2.Retrofit;

public final class CallModule_ProvideICallApiFactory implements Factory<ICallApi> {
  private final CallModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CallModule_ProvideICallApiFactory(
      CallModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ICallApi get() {
    return provideICallApi(module, retrofitProvider.get());
  }

  public static CallModule_ProvideICallApiFactory create(
      CallModule module, Provider<Retrofit> retrofitProvider) {
    return new CallModule_ProvideICallApiFactory(module, retrofitProvider);
  }

  public static ICallApi provideICallApi(CallModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideICallApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
