/*
 * Registers LocationBannerViewModel with Hilt through two Dagger modules keyed by the
 * LocationBannerViewModel class. BindsModule exposes the ViewModel in the @HiltViewModelMap map as
 * a plain ViewModel. KeyModule contributes the boolean true to the key-set map, so the class is
 * listed among Hilt's ViewModel keys.
 */
package jp.co.bravoro.alligatorxx.modules.location;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LocationBannerViewModel_HiltModules {
  private LocationBannerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LocationBannerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LocationBannerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LocationBannerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
