/*
 * Registers AccountChangeViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule puts the instance into the view-model map keyed by its class. KeyModule adds the
 * same class key to the key set.
 */
package jp.co.bravoro.alligatorxx.modules.account_change.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AccountChangeViewModel_HiltModules {
  private AccountChangeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AccountChangeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AccountChangeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AccountChangeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The class key's presence in the set is what registers it, and the stored value is always
      // true.
      return true;
    }
  }
}
