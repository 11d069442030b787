/*
 * Builds ProfileImageModel objects for dependency injection. Each get() call takes a value from
 * each of three providers and passes them to the constructor through newInstance. The static
 * create method only wraps the providers, so no dependency is fetched until get() runs.
 */
package jp.co.bravoro.alligatorxx.modules.profile_image.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.profile_image.api.ProfileImageApiService;
import jp.co.bravoro.alligatorxx.modules.profile_image.data.ProfileImageRepository;

public final class ProfileImageModel_Factory implements Factory<ProfileImageModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<ProfileImageRepository> repositoryProvider;

  private final Provider<ProfileImageApiService> apiServiceProvider;

  public ProfileImageModel_Factory(
      Provider<Context> applicationContextProvider,
      Provider<ProfileImageRepository> repositoryProvider,
      Provider<ProfileImageApiService> apiServiceProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.repositoryProvider = repositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ProfileImageModel get() {
    // Providers are queried in constructor-argument order. Whether each call yields a new or a
    // shared object depends on how each provider is bound, not on this class.
    return newInstance(applicationContextProvider.get(), repositoryProvider.get(), apiServiceProvider.get());
  }

  public static ProfileImageModel_Factory create(Provider<Context> applicationContextProvider,
      Provider<ProfileImageRepository> repositoryProvider,
      Provider<ProfileImageApiService> apiServiceProvider) {
    return new ProfileImageModel_Factory(applicationContextProvider, repositoryProvider, apiServiceProvider);
  }

  public static ProfileImageModel newInstance(Context applicationContext,
      ProfileImageRepository repository, ProfileImageApiService apiService) {
    // Callers that already hold resolved dependencies can build a model here without any
    // providers.
    return new ProfileImageModel(applicationContext, repository, apiService);
  }
}
