/*
 * Registers BlockViewModel with Hilt's view model lookup in two parts: BindsModule maps the view
 * model under its class key, and KeyModule adds that key to the key set.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.block;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BlockViewModel_HiltModules {
  private BlockViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * Private constructors keep the module holders from being instantiated; Dagger only reads
     * their declarations.
     */
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BlockViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BlockViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BlockViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
