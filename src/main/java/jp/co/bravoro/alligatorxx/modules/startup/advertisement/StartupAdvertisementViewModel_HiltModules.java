/*
 * Registers StartupAdvertisementViewModel with Hilt's view model maps. KeyModule contributes its
 * class to the key set through a provides method returning true, and BindsModule binds the
 * concrete view model as a ViewModel under the same lazy class key, so the two entries must keep
 * matching keys. The private constructors stop the holder classes from being instantiated.
 */
package jp.co.bravoro.alligatorxx.modules.startup.advertisement;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StartupAdvertisementViewModel_HiltModules {
  private StartupAdvertisementViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        StartupAdvertisementViewModel.class
    )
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
    @LazyClassKey(
        StartupAdvertisementViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(StartupAdvertisementViewModel vm);
  }
}
