/*
 * Registers ImageSettingViewModel with Hilt's view model lookup. BindsModule places the view model
 * in the map keyed by its class. KeyModule adds a true flag to the key set under that same key,
 * which marks the class as injectable without constructing it.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.ui;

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
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ImageSettingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ImageSettingViewModel vm);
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
      // Only the key's presence in the set matters; the boolean value itself is not meaningful.
      return true;
    }
  }
}
