/*
 * Adapts FilterModule's provideFilterApiService method to Dagger's Factory interface. On each
 * get() call it fetches a FilterApi from the held provider and passes it to the module. This is a
 * second way to obtain a FilterApiService, alongside FilterApiService_Factory, which calls the
 * constructor directly.
 */
package jp.co.bravoro.alligatorxx.modules.filter.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.filter.api.FilterApi;
import jp.co.bravoro.alligatorxx.modules.filter.api.FilterApiService;

public final class FilterModule_ProvideFilterApiServiceFactory implements Factory<FilterApiService> {
  private final FilterModule module;

  private final Provider<FilterApi> filterApiProvider;

  public FilterModule_ProvideFilterApiServiceFactory(FilterModule module,
      Provider<FilterApi> filterApiProvider) {
    this.module = module;
    this.filterApiProvider = filterApiProvider;
  }

  @Override
  public FilterApiService get() {
    return provideFilterApiService(module, filterApiProvider.get());
  }

  public static FilterModule_ProvideFilterApiServiceFactory create(FilterModule module,
      Provider<FilterApi> filterApiProvider) {
    return new FilterModule_ProvideFilterApiServiceFactory(module, filterApiProvider);
  }

  /**
   * When the module method returns null, checkNotNullFromProvides throws NullPointerException
   * instead of returning.
   */
  public static FilterApiService provideFilterApiService(FilterModule instance,
      FilterApi filterApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideFilterApiService(filterApi));
  }
}
