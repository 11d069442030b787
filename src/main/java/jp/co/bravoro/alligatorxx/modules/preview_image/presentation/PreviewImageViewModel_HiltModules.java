/*
 * Registers PreviewImageViewModel with Hilt's view model map. BindsModule binds the concrete class
 * as a ViewModel under its class key, and KeyModule records the same key in the key set.
 */
package jp.co.bravoro.alligatorxx.modules.preview_image.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PreviewImageViewModel_HiltModules {
  private PreviewImageViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PreviewImageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PreviewImageViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PreviewImageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // true is only a presence marker; the class key carries the information.
      return true;
    }
  }
}
