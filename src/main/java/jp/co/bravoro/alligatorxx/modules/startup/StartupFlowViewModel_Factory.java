/*
 * Creates StartupFlowViewModel instances from five dependencies: an Android Context, the app
 * status, and the terms-of-service, information and advertisement startup models. Each dependency
 * is held as a Provider and resolved only inside get, which passes the values by position to
 * newInstance and on to the view model constructor. The static create wraps a set of providers in
 * a new factory, and newInstance builds the view model without any providers.
 */
package jp.co.bravoro.alligatorxx.modules.startup;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.startup.advertisement.StartupAdvertisementModel;
import jp.co.bravoro.alligatorxx.modules.startup.information.StartupInformationModel;
import jp.co.bravoro.alligatorxx.modules.startup.terms_of_service.StartupTermsOfServiceModel;

public final class StartupFlowViewModel_Factory implements Factory<StartupFlowViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AppStatus> appStatusModelProvider;

  private final Provider<StartupTermsOfServiceModel> startupTermsOfServiceModelProvider;

  private final Provider<StartupInformationModel> startupInformationModelProvider;

  private final Provider<StartupAdvertisementModel> startupAdvertisementModelProvider;

  public StartupFlowViewModel_Factory(Provider<Context> contextProvider,
      Provider<AppStatus> appStatusModelProvider,
      Provider<StartupTermsOfServiceModel> startupTermsOfServiceModelProvider,
      Provider<StartupInformationModel> startupInformationModelProvider,
      Provider<StartupAdvertisementModel> startupAdvertisementModelProvider) {
    this.contextProvider = contextProvider;
    this.appStatusModelProvider = appStatusModelProvider;
    this.startupTermsOfServiceModelProvider = startupTermsOfServiceModelProvider;
    this.startupInformationModelProvider = startupInformationModelProvider;
    this.startupAdvertisementModelProvider = startupAdvertisementModelProvider;
  }

  @Override
  public StartupFlowViewModel get() {
    // Providers are asked in constructor-argument order, from context to advertisement model, so
    // any side effects of resolving them happen in that order; every call yields a new view model.
    return newInstance(contextProvider.get(), appStatusModelProvider.get(), startupTermsOfServiceModelProvider.get(), startupInformationModelProvider.get(), startupAdvertisementModelProvider.get());
  }

  public static StartupFlowViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AppStatus> appStatusModelProvider,
      Provider<StartupTermsOfServiceModel> startupTermsOfServiceModelProvider,
      Provider<StartupInformationModel> startupInformationModelProvider,
      Provider<StartupAdvertisementModel> startupAdvertisementModelProvider) {
    return new StartupFlowViewModel_Factory(contextProvider, appStatusModelProvider, startupTermsOfServiceModelProvider, startupInformationModelProvider, startupAdvertisementModelProvider);
  }

  /**
   * Argument order mirrors the view model constructor, so adding or reordering a dependency means
   * changing this signature, the fields, the constructor, get and create together.
   */
  public static StartupFlowViewModel newInstance(Context context, AppStatus appStatusModel,
      StartupTermsOfServiceModel startupTermsOfServiceModel,
      StartupInformationModel startupInformationModel,
      StartupAdvertisementModel startupAdvertisementModel) {
    return new StartupFlowViewModel(context, appStatusModel, startupTermsOfServiceModel, startupInformationModel, startupAdvertisementModel);
  }
}
