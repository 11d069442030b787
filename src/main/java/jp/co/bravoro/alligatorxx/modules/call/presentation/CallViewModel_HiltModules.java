/*
 * Registers CallViewModel for Hilt's view model lookup in two parts. KeyModule adds the class key
 * to the key set with a constant true marker. BindsModule maps the same key to the CallViewModel
 * instance, typed as ViewModel.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CallViewModel_HiltModules {
  /**
   * The private constructor keeps this class a container for the two nested modules and prevents
   * instantiation.
   */
  private CallViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        CallViewModel.class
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
        CallViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(CallViewModel viewModel);
  }
}
