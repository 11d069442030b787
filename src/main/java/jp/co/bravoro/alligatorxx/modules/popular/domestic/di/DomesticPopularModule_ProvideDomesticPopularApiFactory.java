/*
 * Supplies a DomesticPopularApi to the dependency graph by taking a Retrofit instance from its
 * provider and handing it to DomesticPopularModule.provideDomesticPopularApi. get() resolves the
 * Retrofit provider on every call, so any sharing of the Retrofit instance is decided by that
 * provider's scope and not here.
 */
package jp.co.bravoro.alligatorxx.modules.popular.domestic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.popular.domestic.api.DomesticPopularApi;

import retrofit2.Retrofit;

public final class DomesticPopularModule_ProvideDomesticPopularApiFactory implements Factory<DomesticPopularApi> {
  private final DomesticPopularModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DomesticPopularModule_ProvideDomesticPopularApiFactory(DomesticPopularModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DomesticPopularApi get() {
    return provideDomesticPopularApi(module, retrofitProvider.get());
  }

  public static DomesticPopularModule_ProvideDomesticPopularApiFactory create(
      DomesticPopularModule module, Provider<Retrofit> retrofitProvider) {
    return new DomesticPopularModule_ProvideDomesticPopularApiFactory(module, retrofitProvider);
  }

  public static DomesticPopularApi provideDomesticPopularApi(DomesticPopularModule instance,
      Retrofit retrofit) {
    // A null result from the module method is turned into an exception here instead of being
    // passed on to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideDomesticPopularApi(retrofit));
  }
}
