/*
 * Registers AdvertisementBannerViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule adds the view model, typed as ViewModel, into a map keyed by its class; KeyModule
 * adds the value true under the same class key into a key set, which marks this class as one Hilt
 * can create.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AdvertisementBannerViewModel_HiltModules {
  private AdvertisementBannerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AdvertisementBannerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AdvertisementBannerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AdvertisementBannerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
