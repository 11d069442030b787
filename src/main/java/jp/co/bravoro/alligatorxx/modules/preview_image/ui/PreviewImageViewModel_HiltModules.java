/*
 * Registers PreviewImageViewModel with Hilt's view model lookup through two Dagger modules keyed
 * by its class. BindsModule places the instance binding in the @HiltViewModelMap map, and
 * KeyModule adds a true entry to the key set that marks the class as one Hilt may create.
 */
package jp.co.bravoro.alligatorxx.modules.preview_image.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PreviewImageViewModel_HiltModules {
  private PreviewImageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PreviewImageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PreviewImageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PreviewImageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
