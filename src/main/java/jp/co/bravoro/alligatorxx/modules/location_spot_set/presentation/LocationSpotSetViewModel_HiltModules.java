/*
 * Registers LocationSpotSetViewModel with Hilt's view-model maps through two Dagger modules.
 * BindsModule puts the view model into the HiltViewModelMap binding under a lazy class key.
 * KeyModule adds the same class key to the key set with the value true.
 */
package jp.co.bravoro.alligatorxx.modules.location_spot_set.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LocationSpotSetViewModel_HiltModules {
  private LocationSpotSetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LocationSpotSetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LocationSpotSetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LocationSpotSetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
