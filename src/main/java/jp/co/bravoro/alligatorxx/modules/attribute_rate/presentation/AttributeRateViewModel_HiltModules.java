/*
 * Holds two Hilt modules that register AttributeRateViewModel in Hilt's view-model maps.
 * BindsModule maps the class key to the view-model binding, and KeyModule adds the same key to the
 * key set.
 */
package jp.co.bravoro.alligatorxx.modules.attribute_rate.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AttributeRateViewModel_HiltModules {
  /**
   * The private constructor means only the nested modules are used.
   */
  private AttributeRateViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AttributeRateViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AttributeRateViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AttributeRateViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; what matters is that the key is present in the set.
      return true;
    }
  }
}
