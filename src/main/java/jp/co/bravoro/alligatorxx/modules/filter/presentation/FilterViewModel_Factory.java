/*
 * Builds FilterViewModel objects for Dagger from four providers: the filter repository, the
 * setting repository, the filter API service and the premium repository. get() asks each provider
 * for a value and passes all four to newInstance, which calls the FilterViewModel constructor, so
 * every get() makes a new view model. create() and the constructor only store the providers, and
 * nothing is fetched until get() runs.
 */
package jp.co.bravoro.alligatorxx.modules.filter.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.filter.api.FilterApiService;
import jp.co.bravoro.alligatorxx.modules.filter.data.FilterRepository;
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository;
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository;

public final class FilterViewModel_Factory implements Factory<FilterViewModel> {
  private final Provider<FilterRepository> repositoryProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<FilterApiService> filterApiServiceProvider;

  private final Provider<PremiumRepository> premiumRepositoryProvider;

  public FilterViewModel_Factory(Provider<FilterRepository> repositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<FilterApiService> filterApiServiceProvider,
      Provider<PremiumRepository> premiumRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.filterApiServiceProvider = filterApiServiceProvider;
    this.premiumRepositoryProvider = premiumRepositoryProvider;
  }

  @Override
  public FilterViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in
    // constructor-parameter order. A provider that throws ends the call before any later provider
    // is touched.
    return newInstance(repositoryProvider.get(), settingRepositoryProvider.get(), filterApiServiceProvider.get(), premiumRepositoryProvider.get());
  }

  public static FilterViewModel_Factory create(Provider<FilterRepository> repositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<FilterApiService> filterApiServiceProvider,
      Provider<PremiumRepository> premiumRepositoryProvider) {
    return new FilterViewModel_Factory(repositoryProvider, settingRepositoryProvider, filterApiServiceProvider, premiumRepositoryProvider);
  }

  /**
   * Being static, this builds the view model directly from four ready dependencies, without going
   * through any provider.
   */
  public static FilterViewModel newInstance(FilterRepository repository,
      SettingRepository settingRepository, FilterApiService filterApiService,
      PremiumRepository premiumRepository) {
    return new FilterViewModel(repository, settingRepository, filterApiService, premiumRepository);
  }
}
