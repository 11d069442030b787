/*
 * Registers PhraseViewModel with Hilt's view-model lookup through two Dagger modules. BindsModule
 * puts the view model into the HiltViewModelMap map under its class key. KeyModule adds the same
 * key with the value true to the key-set map.
 */
package jp.co.bravoro.alligatorxx.modules.message.phrase.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PhraseViewModel_HiltModules {
  /**
   * A holder for the nested modules, kept from being instantiated.
   */
  private PhraseViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PhraseViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PhraseViewModel viewmodel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PhraseViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a presence marker; the class key carries the meaning.
      return true;
    }
  }
}
