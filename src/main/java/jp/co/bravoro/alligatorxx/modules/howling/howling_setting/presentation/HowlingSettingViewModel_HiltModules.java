package jp.co.bravoro.alligatorxx.modules.howling.howling_setting.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers HowlingSettingViewModel with Hilt's view-model map through two Dagger modules keyed by
 * the same class. BindsModule binds the instance into the ViewModel map, and KeyModule records the
 * key in the key set.
 */
public final class HowlingSettingViewModel_HiltModules {
  private HowlingSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HowlingSettingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HowlingSettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters here; the value true just fills the map entry.
     */
    @Provides
    @IntoMap
    @LazyClassKey(HowlingSettingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
