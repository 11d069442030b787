/*
 * Adapts FilterModule's provideFilterApi method to Dagger's Factory interface. get() takes a
 * Retrofit from the held provider, hands it to the module and returns the FilterApi that the
 * module builds.
 */
package jp.co.bravoro.alligatorxx.modules.filter.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.filter.api.FilterApi;

import retrofit2.Retrofit;

public final class FilterModule_ProvideFilterApiFactory implements Factory<FilterApi> {
  private final FilterModule module;

  private final Provider<Retrofit> retrofitProvider;

  public FilterModule_ProvideFilterApiFactory(FilterModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FilterApi get() {
    return provideFilterApi(module, retrofitProvider.get());
  }

  public static FilterModule_ProvideFilterApiFactory create(FilterModule module,
      Provider<Retrofit> retrofitProvider) {
    return new FilterModule_ProvideFilterApiFactory(module, retrofitProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
   * FilterApi is never handed back.
   */
  public static FilterApi provideFilterApi(FilterModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideFilterApi(retrofit));
  }
}
