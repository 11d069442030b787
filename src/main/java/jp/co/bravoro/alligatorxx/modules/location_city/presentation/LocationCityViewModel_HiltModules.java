/*
 * Registers LocationCityViewModel with Hilt's view-model lookup. KeyModule puts its class key into
 * the key set, and BindsModule maps that key to the injected instance, typed as ViewModel.
 */
package jp.co.bravoro.alligatorxx.modules.location_city.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LocationCityViewModel_HiltModules {
  private LocationCityViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LocationCityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key records the class; the value true carries no further meaning here.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The lazy class key here must match the one in KeyModule so both entries describe the same
     * view model.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LocationCityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LocationCityViewModel vm);
  }
}
