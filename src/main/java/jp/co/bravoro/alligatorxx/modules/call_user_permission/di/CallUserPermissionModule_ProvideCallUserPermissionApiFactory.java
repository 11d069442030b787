/*
 * Dagger factory that produces a CallUserPermissionApi from a Retrofit instance by delegating to
 * the module's provideCallUserPermissionApi method. get resolves Retrofit from its provider on
 * each call and routes it through the static helper, which rejects a null result. The module
 * instance is fixed when the factory is created.
 */
package jp.co.bravoro.alligatorxx.modules.call_user_permission.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.call_user_permission.api.CallUserPermissionApi;

import retrofit2.Retrofit;

public final class CallUserPermissionModule_ProvideCallUserPermissionApiFactory implements Factory<CallUserPermissionApi> {
  private final CallUserPermissionModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CallUserPermissionModule_ProvideCallUserPermissionApiFactory(
      CallUserPermissionModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CallUserPermissionApi get() {
    return provideCallUserPermissionApi(module, retrofitProvider.get());
  }

  public static CallUserPermissionModule_ProvideCallUserPermissionApiFactory create(
      CallUserPermissionModule module, Provider<Retrofit> retrofitProvider) {
    return new CallUserPermissionModule_ProvideCallUserPermissionApiFactory(module, retrofitProvider);
  }

  public static CallUserPermissionApi provideCallUserPermissionApi(CallUserPermissionModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so consumers of
    // CallUserPermissionApi never receive null from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideCallUserPermissionApi(retrofit));
  }
}
