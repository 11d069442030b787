/*
 * Registers HowlingViewModel with Hilt's view model map: BindsModule exposes the concrete view
 * model as a ViewModel under its class key, and KeyModule adds the same class key to the key set,
 * so both must name the same class.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HowlingViewModel_HiltModules {
  private HowlingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HowlingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HowlingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HowlingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
