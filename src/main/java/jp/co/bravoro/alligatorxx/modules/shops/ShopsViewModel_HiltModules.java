/*
 * Registers ShopsViewModel with Hilt's view model map. BindsModule maps the class key to the
 * injected ShopsViewModel, and KeyModule puts the same class key into the key set.
 */
package jp.co.bravoro.alligatorxx.modules.shops;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShopsViewModel_HiltModules {
  private ShopsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Both modules key on ShopsViewModel.class: this binding supplies the instance for the key,
     * and KeyModule records the key itself.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ShopsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ShopsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShopsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key entry matters, so the value is always true.
      return true;
    }
  }
}
