/*
 * Resolves a ProfileImageModel by calling ProfileImageModule.provideProfileImageModel with a
 * Context, a ProfileImageRepository and a ProfileImageApiService taken from the graph. create
 * wraps the module instance and the three providers without resolving any of them. Each get then
 * pulls one value from every provider in parameter order and passes them to the static helper. The
 * helper rejects a null result from the module method, so a missing model fails when it is
 * resolved.
 */
package jp.co.bravoro.alligatorxx.modules.profile_image.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.profile_image.api.ProfileImageApiService;
import jp.co.bravoro.alligatorxx.modules.profile_image.data.ProfileImageRepository;
import jp.co.bravoro.alligatorxx.modules.profile_image.domain.ProfileImageModel;

public final class ProfileImageModule_ProvideProfileImageModelFactory implements Factory<ProfileImageModel> {
  /**
   * Held as an instance, because provideProfileImageModel is called on the module object rather
   * than statically. The same module object serves every get call.
   */
  private final ProfileImageModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ProfileImageRepository> profileImageRepositoryProvider;

  private final Provider<ProfileImageApiService> profileImageApiServiceProvider;

  public ProfileImageModule_ProvideProfileImageModelFactory(ProfileImageModule module,
      Provider<Context> contextProvider,
      Provider<ProfileImageRepository> profileImageRepositoryProvider,
      Provider<ProfileImageApiService> profileImageApiServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.profileImageRepositoryProvider = profileImageRepositoryProvider;
    this.profileImageApiServiceProvider = profileImageApiServiceProvider;
  }

  @Override
  public ProfileImageModel get() {
    // Context is read first, then the repository, then the API service. Every call reads all three
    // providers again and asks the module for a new result, so any caching of the model depends on
    // the module or on the scope around this factory.
    return provideProfileImageModel(module, contextProvider.get(), profileImageRepositoryProvider.get(), profileImageApiServiceProvider.get());
  }

  public static ProfileImageModule_ProvideProfileImageModelFactory create(ProfileImageModule module,
      Provider<Context> contextProvider,
      Provider<ProfileImageRepository> profileImageRepositoryProvider,
      Provider<ProfileImageApiService> profileImageApiServiceProvider) {
    return new ProfileImageModule_ProvideProfileImageModelFactory(module, contextProvider, profileImageRepositoryProvider, profileImageApiServiceProvider);
  }

  public static ProfileImageModel provideProfileImageModel(ProfileImageModule instance,
      Context context, ProfileImageRepository profileImageRepository,
      ProfileImageApiService profileImageApiService) {
    // Throws at once if the module method returns null, which keeps a null model from entering the
    // graph.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileImageModel(context, profileImageRepository, profileImageApiService));
  }
}
