/*
 * Supplies InternationalPopularApi to the Dagger graph by having InternationalPopularModule build
 * it from a Retrofit that is pulled from a provider on each get call. create pairs the module with
 * the provider. The static provideInternationalPopularApi step passes the module's result through
 * a null check before handing it out.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.popular.international.api.InternationalPopularApi;

import retrofit2.Retrofit;

public final class InternationalPopularModule_ProvideInternationalPopularApiFactory implements Factory<InternationalPopularApi> {
  private final InternationalPopularModule module;

  private final Provider<Retrofit> retrofitProvider;

  public InternationalPopularModule_ProvideInternationalPopularApiFactory(
      InternationalPopularModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InternationalPopularApi get() {
    // Retrofit is fetched on every call rather than at construction, so the scope of that binding
    // decides whether one Retrofit is shared or a fresh one is used each time.
    return provideInternationalPopularApi(module, retrofitProvider.get());
  }

  public static InternationalPopularModule_ProvideInternationalPopularApiFactory create(
      InternationalPopularModule module, Provider<Retrofit> retrofitProvider) {
    return new InternationalPopularModule_ProvideInternationalPopularApiFactory(module, retrofitProvider);
  }

  public static InternationalPopularApi provideInternationalPopularApi(
      InternationalPopularModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a null API never
    // leaves this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideInternationalPopularApi(retrofit));
  }
}
