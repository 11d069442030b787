/*
 * Registers LocationSettingViewModel in Hilt's view-model map. KeyModule marks its class key as
 * present, and BindsModule maps that same key to the ViewModel that Dagger constructs, so both
 * entries refer to one map slot.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LocationSettingViewModel_HiltModules {
  private LocationSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LocationSettingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key in the set matters; the returned true carries no further
      // information.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LocationSettingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LocationSettingViewModel vm);
  }
}
