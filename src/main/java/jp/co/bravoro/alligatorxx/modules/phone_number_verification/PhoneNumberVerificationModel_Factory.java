/*
 * Builds PhoneNumberVerificationModel objects through their constructor, from an API service, a
 * repository and an AppStatus. The three providers are stored at construction. get() pulls one
 * value from each provider and passes them to newInstance, which other code can also call with
 * values it already holds. The factory keeps no model itself, so each get() builds a new one.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.PhoneNumberVerificationApiService;

public final class PhoneNumberVerificationModel_Factory implements Factory<PhoneNumberVerificationModel> {
  private final Provider<PhoneNumberVerificationApiService> apiServiceProvider;

  private final Provider<PhoneNumberVerificationRepository> repositoryProvider;

  private final Provider<AppStatus> appStatusProvider;

  public PhoneNumberVerificationModel_Factory(
      Provider<PhoneNumberVerificationApiService> apiServiceProvider,
      Provider<PhoneNumberVerificationRepository> repositoryProvider,
      Provider<AppStatus> appStatusProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.repositoryProvider = repositoryProvider;
    this.appStatusProvider = appStatusProvider;
  }

  @Override
  public PhoneNumberVerificationModel get() {
    // Providers are read in argument order: API service, then repository, then AppStatus. If any
    // provider throws, the build stops before a model exists.
    return newInstance(apiServiceProvider.get(), repositoryProvider.get(), appStatusProvider.get());
  }

  public static PhoneNumberVerificationModel_Factory create(
      Provider<PhoneNumberVerificationApiService> apiServiceProvider,
      Provider<PhoneNumberVerificationRepository> repositoryProvider,
      Provider<AppStatus> appStatusProvider) {
    return new PhoneNumberVerificationModel_Factory(apiServiceProvider, repositoryProvider, appStatusProvider);
  }

  public static PhoneNumberVerificationModel newInstance(
      PhoneNumberVerificationApiService apiService,
      PhoneNumberVerificationRepository repository, AppStatus appStatus) {
    return new PhoneNumberVerificationModel(apiService, repository, appStatus);
  }
}
