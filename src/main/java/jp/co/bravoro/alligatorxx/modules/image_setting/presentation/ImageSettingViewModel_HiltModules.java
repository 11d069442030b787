/*
 * Registers ImageSettingViewModel in Hilt's view model map through two Dagger modules, both keyed
 * by the view model class. KeyModule adds the class to the key set, and BindsModule maps the same
 * key to the view model instance.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ImageSettingViewModel_HiltModules {
  private ImageSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ImageSettingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key is used; the value is fixed at true.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ImageSettingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ImageSettingViewModel vm);
  }
}
