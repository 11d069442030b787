/*
 * Builds the CallApi dependency for Dagger. get() takes a Retrofit from its provider and passes
 * it, with the CallModule instance, to provideCallApi, which calls the module's own method.
 */
package jp.co.bravoro.alligatorxx.modules.call;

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
    // Retrofit is requested from its provider on every get(); whether that yields a shared object
    // depends on the provider's scope.
    return provideCallApi(module, retrofitProvider.get());
  }

  public static CallModule_ProvideCallApiFactory create(CallModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CallModule_ProvideCallApiFactory(module, retrofitProvider);
  }

  public static CallApi provideCallApi(CallModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null CallApi never reaches consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideCallApi(retrofit));
  }
}
