/*
 * Registers PremiumProductViewModel with Hilt's view model lookup through two Dagger modules keyed
 * by the view model's class: BindsModule puts the instance binding into the HiltViewModelMap, and
 * KeyModule adds the same class key to the key set.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.premium.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PremiumProductViewModel_HiltModules {
  private PremiumProductViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PremiumProductViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PremiumProductViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PremiumProductViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters here; the true value is a marker entry.
      return true;
    }
  }
}
