/*
 * Registers HowlingFilterViewModel with Hilt's view model map: BindsModule binds the concrete view
 * model as a ViewModel under its class key, and KeyModule contributes true under the same key to
 * the key set; both keys must name the same class for the lookup to match.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_filter.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HowlingFilterViewModel_HiltModules {
  private HowlingFilterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HowlingFilterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HowlingFilterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HowlingFilterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
