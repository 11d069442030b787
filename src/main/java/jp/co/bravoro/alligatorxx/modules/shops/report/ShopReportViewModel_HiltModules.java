/*
 * Registers ShopReportViewModel with Hilt's view model support through two Dagger modules keyed by
 * its class. KeyModule adds an entry to the key set Hilt checks for which view models it may
 * create. BindsModule binds the concrete view model into the ViewModel map under the same key.
 */
package jp.co.bravoro.alligatorxx.modules.shops.report;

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
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShopReportViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key in the set is used, so the value is a fixed true.
      return true;
    }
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
}
