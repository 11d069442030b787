/*
 * Registers EventBannerViewModel with Hilt's view model maps using its class as the key. KeyModule
 * adds a marker entry to the key set. BindsModule maps that same key to the view model as a
 * ViewModel, so both entries must use the same class.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.banner;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EventBannerViewModel_HiltModules {
  private EventBannerViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EventBannerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The returned value is a placeholder, and the map key is what registers the class.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Uses the same class key as KeyModule.provide, so the key set and the binding match.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EventBannerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EventBannerViewModel vm);
  }
}
