/*
 * Dagger factory for ImageSettingViewModel. It keeps one ProfileImageModel provider, reads a value
 * from it on every get(), and passes that value to the view model constructor through newInstance.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.ui;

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
    // Nothing is cached here, so every call returns a new view model. Whether the
    // ProfileImageModel is shared is decided by the provider's scoping.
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
