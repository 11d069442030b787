/*
 * Builds UserReportApiService around a UserReportApi taken from a provider. create wraps the
 * provider into a factory. get resolves the provider on each call and passes the result to
 * newInstance, which invokes the constructor. Nothing is cached, so each get returns a new
 * service.
 */
package jp.co.bravoro.alligatorxx.modules.user_report.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserReportApiService_Factory implements Factory<UserReportApiService> {
  private final Provider<UserReportApi> userReportApiProvider;

  public UserReportApiService_Factory(Provider<UserReportApi> userReportApiProvider) {
    this.userReportApiProvider = userReportApiProvider;
  }

  @Override
  public UserReportApiService get() {
    return newInstance(userReportApiProvider.get());
  }

  public static UserReportApiService_Factory create(
      Provider<UserReportApi> userReportApiProvider) {
    return new UserReportApiService_Factory(userReportApiProvider);
  }

  public static UserReportApiService newInstance(UserReportApi userReportApi) {
    return new UserReportApiService(userReportApi);
  }
}
