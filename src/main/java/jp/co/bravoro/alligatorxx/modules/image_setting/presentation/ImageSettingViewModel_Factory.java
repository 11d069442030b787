/*
 * Builds ImageSettingViewModel instances for Dagger from one ProfileImageModel provider. get
 * resolves the provider on each call and passes the value to newInstance, which calls the
 * constructor. create wraps a provider without resolving it.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.profile_image.domain.ProfileImageModel;

public final class ImageSettingViewModel_Factory implements Factory<ImageSettingViewModel> {
  private final Provider<ProfileImageModel> profileImageModelProvider;

  public ImageSettingViewModel_Factory(Provider<ProfileImageModel> profileImageModelProvider) {
    this.profileImageModelProvider = profileImageModelProvider;
  }

  @Override
  public ImageSettingViewModel get() {
    // Each call yields a new view model; the model is shared between view models only if its
    // provider is scoped.
    return newInstance(profileImageModelProvider.get());
  }

  public static ImageSettingViewModel_Factory create(
      Provider<ProfileImageModel> profileImageModelProvider) {
    return new ImageSettingViewModel_Factory(profileImageModelProvider);
  }

  public static ImageSettingViewModel newInstance(ProfileImageModel profileImageModel) {
    return new ImageSettingViewModel(profileImageModel);
  }
}
