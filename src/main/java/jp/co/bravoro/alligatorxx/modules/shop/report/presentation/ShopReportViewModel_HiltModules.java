/*
 * Registers ShopReportViewModel with Hilt's view-model map in two parts keyed by the same class:
 * BindsModule maps the key to the injected view model, and KeyModule adds the key to the key set.
 */
package jp.co.bravoro.alligatorxx.modules.shop.report.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShopReportViewModel_HiltModules {
  private ShopReportViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ShopReportViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ShopReportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShopReportViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value only marks the key as present in the set.
      return true;
    }
  }
}
