/*
 * Registers StartupInformationViewModel with Hilt's ViewModel maps, both keyed by its class.
 * BindsModule adds the injected view model, typed as ViewModel, to the map marked
 * HiltViewModelMap. KeyModule adds true under the same key to the HiltViewModelMap.KeySet map.
 */
package jp.co.bravoro.alligatorxx.modules.startup.information;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StartupInformationViewModel_HiltModules {
  /**
   * This class only holds the modules, and the private constructor blocks instantiation.
   */
  private StartupInformationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StartupInformationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StartupInformationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StartupInformationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
