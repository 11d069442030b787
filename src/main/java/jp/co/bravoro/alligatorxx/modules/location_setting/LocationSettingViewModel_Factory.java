/*
 * Builds a LocationSettingViewModel from four dependencies: the application Context, a
 * LocationSettingModel, a PremiumRepository and a SettingRepository, each pulled from its own
 * provider when get is called. The factory stores only providers, so constructing it resolves
 * nothing; resolution and object creation both happen in get through newInstance. create and the
 * public constructor take the providers in the same order in which newInstance and the view model
 * constructor take the resolved values.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository;
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository;

public final class LocationSettingViewModel_Factory implements Factory<LocationSettingViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<LocationSettingModel> locationSettingModelProvider;

  private final Provider<PremiumRepository> premiumRepositoryProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  public LocationSettingViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<LocationSettingModel> locationSettingModelProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.locationSettingModelProvider = locationSettingModelProvider;
    this.premiumRepositoryProvider = premiumRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public LocationSettingViewModel get() {
    // The providers are called left to right in argument order, so a failure while resolving the
    // context or model stops the premium and setting repositories from being resolved.
    return newInstance(applicationContextProvider.get(), locationSettingModelProvider.get(), premiumRepositoryProvider.get(), settingRepositoryProvider.get());
  }

  public static LocationSettingViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<LocationSettingModel> locationSettingModelProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    return new LocationSettingViewModel_Factory(applicationContextProvider, locationSettingModelProvider, premiumRepositoryProvider, settingRepositoryProvider);
  }

  public static LocationSettingViewModel newInstance(Context applicationContext,
      LocationSettingModel locationSettingModel, PremiumRepository premiumRepository,
      SettingRepository settingRepository) {
    // All four values are passed straight through with no checks here, unlike the module-provided
    // bindings, which go through checkNotNullFromProvides.
    return new LocationSettingViewModel(applicationContext, locationSettingModel, premiumRepository, settingRepository);
  }
}
