/*
 * Registers AdvertisementsViewModel with Hilt's view-model lookup through two map entries keyed
 * lazily by its class. The private constructors keep these holder classes from being instantiated.
 */
package jp.co.bravoro.alligatorxx.modules.advertisements.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AdvertisementsViewModel_HiltModules {
  private AdvertisementsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AdvertisementsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AdvertisementsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class to the key set; true only marks that the key is present, while the binding
     * above supplies the actual view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AdvertisementsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
