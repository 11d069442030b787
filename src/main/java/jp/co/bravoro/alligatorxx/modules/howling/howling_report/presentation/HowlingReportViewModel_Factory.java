/*
 * Creates HowlingReportViewModel for Dagger from two providers, one for HowlingReportApiService
 * and one for HowlingReportRepository. Each get call pulls a value from both providers and passes
 * them to newInstance, which calls the constructor and returns a new view model. The static create
 * builds the factory from the providers, and newInstance lets callers construct the view model
 * from values they already hold.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_report.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.howling.howling_report.api.HowlingReportApiService;
import jp.co.bravoro.alligatorxx.modules.howling.howling_report.data.HowlingReportRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HowlingReportViewModel_Factory implements Factory<HowlingReportViewModel> {
  private final Provider<HowlingReportApiService> howlingReportApiServiceProvider;

  private final Provider<HowlingReportRepository> howlingReportRepositoryProvider;

  public HowlingReportViewModel_Factory(
      Provider<HowlingReportApiService> howlingReportApiServiceProvider,
      Provider<HowlingReportRepository> howlingReportRepositoryProvider) {
    this.howlingReportApiServiceProvider = howlingReportApiServiceProvider;
    this.howlingReportRepositoryProvider = howlingReportRepositoryProvider;
  }

  @Override
  public HowlingReportViewModel get() {
    // Arguments are passed service first, then repository, matching the constructor's parameter
    // order.
    return newInstance(howlingReportApiServiceProvider.get(), howlingReportRepositoryProvider.get());
  }

  public static HowlingReportViewModel_Factory create(
      Provider<HowlingReportApiService> howlingReportApiServiceProvider,
      Provider<HowlingReportRepository> howlingReportRepositoryProvider) {
    return new HowlingReportViewModel_Factory(howlingReportApiServiceProvider, howlingReportRepositoryProvider);
  }

  public static HowlingReportViewModel newInstance(
      HowlingReportApiService howlingReportApiService,
      HowlingReportRepository howlingReportRepository) {
    return new HowlingReportViewModel(howlingReportApiService, howlingReportRepository);
  }
}
