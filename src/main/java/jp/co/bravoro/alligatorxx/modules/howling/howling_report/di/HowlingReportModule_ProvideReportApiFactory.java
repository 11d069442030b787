/*
 * Supplies HowlingReportApi for Dagger by taking a Retrofit from its provider and handing it to
 * HowlingReportModule.provideReportApi on the held module instance. The static provideReportApi
 * performs the same call without a factory object.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_report.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.howling.howling_report.api.HowlingReportApi;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HowlingReportModule_ProvideReportApiFactory implements Factory<HowlingReportApi> {
  // The module instance is kept because provideReportApi is an instance method on it.
  private final HowlingReportModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HowlingReportModule_ProvideReportApiFactory(HowlingReportModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HowlingReportApi get() {
    return provideReportApi(module, retrofitProvider.get());
  }

  public static HowlingReportModule_ProvideReportApiFactory create(HowlingReportModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HowlingReportModule_ProvideReportApiFactory(module, retrofitProvider);
  }

  public static HowlingReportApi provideReportApi(HowlingReportModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns null, so a null API never reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideReportApi(retrofit));
  }
}
