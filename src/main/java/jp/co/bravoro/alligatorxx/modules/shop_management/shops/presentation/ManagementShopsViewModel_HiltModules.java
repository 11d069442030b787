/*
 * Registers ManagementShopsViewModel under its class key twice. BindsModule exposes the instance
 * as a ViewModel map value, and KeyModule places the class in a key set with a constant true.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shops.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ManagementShopsViewModel_HiltModules {
  private ManagementShopsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binding to the ViewModel supertype lets the map hold every registered view model under one
     * value type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ManagementShopsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ManagementShopsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ManagementShopsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
