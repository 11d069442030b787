/*
 * Registers HowlingSpotViewModel in Hilt's view model map through two Dagger modules, both keyed
 * by the view model class. KeyModule adds the class to the key set, and BindsModule maps the same
 * key to the view model instance.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HowlingSpotViewModel_HiltModules {
  private HowlingSpotViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HowlingSpotViewModel.class)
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
    @LazyClassKey(HowlingSpotViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HowlingSpotViewModel vm);
  }
}
