/*
 * Registers ShadowSettingViewModel with Hilt's view model lookup: BindsModule places it in the
 * ViewModel map under its class key, and KeyModule adds the same class to the key set.
 */
package jp.co.bravoro.alligatorxx.modules.shadow.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShadowSettingViewModel_HiltModules {
  private ShadowSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ShadowSettingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ShadowSettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShadowSettingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
