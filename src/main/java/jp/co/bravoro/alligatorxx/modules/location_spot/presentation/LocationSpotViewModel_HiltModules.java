/*
 * Registers LocationSpotViewModel with Hilt's view-model maps through two Dagger modules.
 * BindsModule puts the view model into the HiltViewModelMap binding under a lazy class key.
 * KeyModule adds the same class key to the key set with the value true.
 */
package jp.co.bravoro.alligatorxx.modules.location_spot.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LocationSpotViewModel_HiltModules {
  private LocationSpotViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LocationSpotViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LocationSpotViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LocationSpotViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
