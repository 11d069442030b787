/*
 * Registers AttributeRateViewModel with Hilt's ViewModel support through two Dagger modules.
 * BindsModule binds the ViewModel into a map under its class key. KeyModule contributes the same
 * key to the key set.
 */
package jp.co.bravoro.alligatorxx.modules.attribute_rate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AttributeRateViewModel_HiltModules {
  private AttributeRateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AttributeRateViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AttributeRateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AttributeRateViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is ignored; the entry exists only so that the class key appears in the key set.
      return true;
    }
  }
}
