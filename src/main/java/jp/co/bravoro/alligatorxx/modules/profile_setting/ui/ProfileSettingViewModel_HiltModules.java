/*
 * Registers ProfileSettingViewModel in Hilt's view model multibindings. KeyModule puts its class
 * key into the key set, and BindsModule maps the same key to the view model as a ViewModel.
 */
package jp.co.bravoro.alligatorxx.modules.profile_setting.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileSettingViewModel_HiltModules {
  private ProfileSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileSettingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters; the constant true carries no data.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileSettingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileSettingViewModel viewModel);
  }
}
