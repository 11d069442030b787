/*
 * Registers StartupFlowViewModel with Hilt's view model maps: KeyModule adds its class to the key
 * set and BindsModule binds the concrete view model as a ViewModel under the same lazy class key.
 * The private constructors keep these holder classes from being instantiated.
 */
package jp.co.bravoro.alligatorxx.modules.startup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StartupFlowViewModel_HiltModules {
  private StartupFlowViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        StartupFlowViewModel.class
    )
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
    @LazyClassKey(
        StartupFlowViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(StartupFlowViewModel vm);
  }
}
