/*
 * Registers RegistrationProfileViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule adds the view model to a map keyed by its class. KeyModule adds a true flag to the
 * key set under that same class key, so the class can be recognised as injectable without being
 * built.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RegistrationProfileViewModel_HiltModules {
  private RegistrationProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RegistrationProfileViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RegistrationProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RegistrationProfileViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no meaning. Only the presence of the class key in the key set matters.
      return true;
    }
  }
}
