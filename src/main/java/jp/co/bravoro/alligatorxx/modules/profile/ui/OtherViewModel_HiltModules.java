/*
 * Registers OtherViewModel with Hilt's view-model maps in two parts: BindsModule maps the
 * OtherViewModel class key to the view model bound as ViewModel, and KeyModule puts the same class
 * into the key set with a true marker.
 */
package jp.co.bravoro.alligatorxx.modules.profile.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OtherViewModel_HiltModules {
  private OtherViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OtherViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OtherViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OtherViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
