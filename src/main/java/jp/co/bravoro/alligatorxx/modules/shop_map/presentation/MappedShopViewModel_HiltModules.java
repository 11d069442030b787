/*
 * Registers MappedShopViewModel with Hilt's view-model lookup through two modules, one for the
 * binding and one for the key set. The private constructors keep the modules from being
 * instantiated.
 */
package jp.co.bravoro.alligatorxx.modules.shop_map.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MappedShopViewModel_HiltModules {
  private MappedShopViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the ViewModel map under its class key, so a lookup by that class
     * resolves to this binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MappedShopViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MappedShopViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class key to the key set. The true value only marks membership.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MappedShopViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
