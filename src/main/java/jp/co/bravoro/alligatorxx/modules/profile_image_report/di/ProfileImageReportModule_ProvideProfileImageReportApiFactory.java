/*
 * Supplies the Retrofit-backed ProfileImageReportApi by delegating to the module's
 * provideProfileImageReportApi method. The factory holds the module instance and a Retrofit
 * provider. Each get() resolves Retrofit and calls the module, and the static helper rejects a
 * null result.
 */
package jp.co.bravoro.alligatorxx.modules.profile_image_report.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.profile_image_report.api.ProfileImageReportApi;

import retrofit2.Retrofit;

public final class ProfileImageReportModule_ProvideProfileImageReportApiFactory implements Factory<ProfileImageReportApi> {
  private final ProfileImageReportModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProfileImageReportModule_ProvideProfileImageReportApiFactory(
      ProfileImageReportModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileImageReportApi get() {
    return provideProfileImageReportApi(module, retrofitProvider.get());
  }

  public static ProfileImageReportModule_ProvideProfileImageReportApiFactory create(
      ProfileImageReportModule module, Provider<Retrofit> retrofitProvider) {
    return new ProfileImageReportModule_ProvideProfileImageReportApiFactory(module, retrofitProvider);
  }

  public static ProfileImageReportApi provideProfileImageReportApi(
      ProfileImageReportModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null API is never handed to the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileImageReportApi(retrofit));
  }
}
