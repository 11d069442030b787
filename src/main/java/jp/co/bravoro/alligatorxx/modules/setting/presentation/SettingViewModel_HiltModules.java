/*
 * Registers SettingViewModel with Hilt's view-model map in two halves. KeyModule adds the class to
 * the key set, and BindsModule maps that same class key to the SettingViewModel instance, typed as
 * a ViewModel.
 */
package jp.co.bravoro.alligatorxx.modules.setting.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SettingViewModel_HiltModules {
  private SettingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean carries no information of its own: only the presence of the class key in the key
     * set matters, so it always returns true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SettingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SettingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SettingViewModel vm);
  }
}
