/*
 * Produces ProfileImageReportApiService objects. get() resolves the ProfileImageReportApi provider
 * and wraps the result in a new service, while create only captures the provider for later
 * resolution.
 */
package jp.co.bravoro.alligatorxx.modules.profile_image_report.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileImageReportApiService_Factory implements Factory<ProfileImageReportApiService> {
  private final Provider<ProfileImageReportApi> profileImageReportApiProvider;

  public ProfileImageReportApiService_Factory(
      Provider<ProfileImageReportApi> profileImageReportApiProvider) {
    this.profileImageReportApiProvider = profileImageReportApiProvider;
  }

  @Override
  public ProfileImageReportApiService get() {
    // A new service is built on every call, even when the provider returns the same API instance.
    return newInstance(profileImageReportApiProvider.get());
  }

  public static ProfileImageReportApiService_Factory create(
      Provider<ProfileImageReportApi> profileImageReportApiProvider) {
    return new ProfileImageReportApiService_Factory(profileImageReportApiProvider);
  }

  public static ProfileImageReportApiService newInstance(
      ProfileImageReportApi profileImageReportApi) {
    return new ProfileImageReportApiService(profileImageReportApi);
  }
}
