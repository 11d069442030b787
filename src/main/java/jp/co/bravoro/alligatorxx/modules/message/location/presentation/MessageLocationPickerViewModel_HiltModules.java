/*
 * Registers MessageLocationPickerViewModel with Hilt's view-model lookup through two Dagger
 * modules. BindsModule puts the view model into the HiltViewModelMap map under its class key.
 * KeyModule puts the same class key into the key-set map with the value true.
 */
package jp.co.bravoro.alligatorxx.modules.message.location.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MessageLocationPickerViewModel_HiltModules {
  /**
   * The outer class only holds the two modules, so its private constructor keeps it from being
   * instantiated.
   */
  private MessageLocationPickerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MessageLocationPickerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MessageLocationPickerViewModel viewmodel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MessageLocationPickerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters here; true is a presence marker.
      return true;
    }
  }
}
