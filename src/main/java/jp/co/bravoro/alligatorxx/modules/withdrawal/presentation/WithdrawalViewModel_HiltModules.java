package jp.co.bravoro.alligatorxx.modules.withdrawal.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WithdrawalViewModel_HiltModules {
  private WithdrawalViewModel_HiltModules() {
  }

  /**
   * Adds WithdrawalViewModel to the ViewModel multibinding map, keyed by its class.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WithdrawalViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WithdrawalViewModel vm);
  }

  /**
   * Puts true under the same class key in a boolean map. This marks the ViewModel as available.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WithdrawalViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
