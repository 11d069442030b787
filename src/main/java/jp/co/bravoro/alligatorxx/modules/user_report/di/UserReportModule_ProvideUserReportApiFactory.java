/*
 * Supplies the UserReportApi binding by passing a Retrofit to
 * UserReportModule.provideUserReportApi. get takes the Retrofit from its provider and calls the
 * module on every call, with no caching. create builds a factory that holds the module and
 * provider, and the static provideUserReportApi lets a caller skip the factory.
 */
package jp.co.bravoro.alligatorxx.modules.user_report.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.user_report.api.UserReportApi;

import retrofit2.Retrofit;

public final class UserReportModule_ProvideUserReportApiFactory implements Factory<UserReportApi> {
  private final UserReportModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserReportModule_ProvideUserReportApiFactory(UserReportModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserReportApi get() {
    return provideUserReportApi(module, retrofitProvider.get());
  }

  public static UserReportModule_ProvideUserReportApiFactory create(UserReportModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UserReportModule_ProvideUserReportApiFactory(module, retrofitProvider);
  }

  public static UserReportApi provideUserReportApi(UserReportModule instance, Retrofit retrofit) {
    // If the module method returns null, an exception is thrown here, so callers never receive a
    // null UserReportApi.
    return Preconditions.checkNotNullFromProvides(instance.provideUserReportApi(retrofit));
  }
}
