/*
 * Registers LocationServiceViewModel with Hilt's view model lookup. BindsModule maps the class key
 * to the view model binding, and KeyModule adds a true flag under the same key. Together these let
 * the class be recognised as injectable before any instance exists.
 */
package jp.co.bravoro.alligatorxx.modules.location;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LocationServiceViewModel_HiltModules {
  private LocationServiceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LocationServiceViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LocationServiceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LocationServiceViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The flag's value is ignored; it is the class key's entry in the set that counts.
      return true;
    }
  }
}
