/*
 * Registers LocationSelectorViewModel in two maps keyed by its class. BindsModule maps the class
 * to the instance as a ViewModel, and KeyModule adds the same class to a key set with a true
 * marker.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.location_selector;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LocationSelectorViewModel_HiltModules {
  private LocationSelectorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LocationSelectorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LocationSelectorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters for the key set entry, and the boolean is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LocationSelectorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
