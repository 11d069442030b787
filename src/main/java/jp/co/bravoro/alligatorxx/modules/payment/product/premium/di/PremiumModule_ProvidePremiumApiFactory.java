/*
 * Exposes PremiumModule's providePremiumApi method as a Factory: get() resolves a Retrofit from
 * its provider and hands it, with the module instance kept since construction, to the static
 * providePremiumApi, which calls the module.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.premium.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.product.premium.api.PremiumApi;

import retrofit2.Retrofit;

public final class PremiumModule_ProvidePremiumApiFactory implements Factory<PremiumApi> {
  private final PremiumModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PremiumModule_ProvidePremiumApiFactory(PremiumModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PremiumApi get() {
    return providePremiumApi(module, retrofitProvider.get());
  }

  public static PremiumModule_ProvidePremiumApiFactory create(PremiumModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PremiumModule_ProvidePremiumApiFactory(module, retrofitProvider);
  }

  public static PremiumApi providePremiumApi(PremiumModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a null PremiumApi
    // fails here rather than reaching the services that depend on it.
    return Preconditions.checkNotNullFromProvides(instance.providePremiumApi(retrofit));
  }
}
