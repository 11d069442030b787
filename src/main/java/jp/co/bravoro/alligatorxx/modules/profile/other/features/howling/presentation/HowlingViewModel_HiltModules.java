/*
 * Registers HowlingViewModel with Hilt through two Dagger modules: KeyModule adds its class key,
 * and BindsModule maps that key to the instance typed as ViewModel.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.presentation;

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
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true is only a marker; the map entry's key is what records that this class can be
     * created.
     */
    @Provides
    @IntoMap
    @LazyClassKey(HowlingViewModel.class)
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
    @LazyClassKey(HowlingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HowlingViewModel vm);
  }
}
