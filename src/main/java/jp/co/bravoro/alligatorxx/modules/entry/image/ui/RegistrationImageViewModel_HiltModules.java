/*
 * Registers RegistrationImageViewModel in Hilt's view model maps through two modules. BindsModule
 * maps the class key to the view model binding, and KeyModule puts the same key into the key set
 * that tells Hilt this view model can be created.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RegistrationImageViewModel_HiltModules {
  private RegistrationImageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the view model class, so Hilt finds this binding when that class is
     * requested.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RegistrationImageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RegistrationImageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RegistrationImageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean only marks that the key is present in the key set.
      return true;
    }
  }
}
