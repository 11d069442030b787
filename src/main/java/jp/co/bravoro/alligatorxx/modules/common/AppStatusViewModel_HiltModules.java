package jp.co.bravoro.alligatorxx.modules.common;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AppStatusViewModel_HiltModules {
  private AppStatusViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the view model under its class key; this key must stay identical to the key KeyModule
     * contributes.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AppStatusViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AppStatusViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the same class key to the key set map (the true value carries no data), so both
     * keys have to change together.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AppStatusViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
