/*
 * Registers PhraseViewModel with Hilt's view-model maps in two parts: BindsModule maps the
 * PhraseViewModel class key to the view model bound as ViewModel, and KeyModule adds the same
 * class to the key set with a true marker.
 */
package jp.co.bravoro.alligatorxx.modules.phrase.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PhraseViewModel_HiltModules {
  private PhraseViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PhraseViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PhraseViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PhraseViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
