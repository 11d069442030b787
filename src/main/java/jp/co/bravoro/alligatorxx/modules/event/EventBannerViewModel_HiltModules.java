/*
 * Registers EventBannerViewModel with Hilt's view-model lookup. BindsModule puts the view model
 * into the Hilt view-model map under a lazily resolved class key. KeyModule adds the same class
 * key with the value true to the matching key set. The private constructors keep all three classes
 * from being instantiated.
 */
package jp.co.bravoro.alligatorxx.modules.event;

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
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EventBannerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EventBannerViewModel vm);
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
      return true;
    }
  }
}
