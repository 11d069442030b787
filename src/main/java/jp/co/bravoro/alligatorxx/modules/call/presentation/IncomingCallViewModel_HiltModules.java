/*
 * Registers IncomingCallViewModel for Hilt's view model lookup. KeyModule puts the class key into
 * the key set with a constant true. BindsModule binds the same key to the IncomingCallViewModel
 * instance as a ViewModel, so a lookup needs both entries.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IncomingCallViewModel_HiltModules {
  /**
   * The private constructor prevents instantiation. The class only groups the two nested modules.
   */
  private IncomingCallViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        IncomingCallViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        IncomingCallViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(IncomingCallViewModel viewModel);
  }
}
