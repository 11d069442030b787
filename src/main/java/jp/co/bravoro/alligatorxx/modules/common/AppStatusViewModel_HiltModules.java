package jp.co.bravoro.alligatorxx.modules.common;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppStatusViewModel_HiltModules {
  private AppStatusViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the view model under its fully qualified class name; this key must stay identical to
     * the string KeyModule contributes.
     */
    @Binds
    @IntoMap
    @StringKey("jp.co.bravoro.alligatorxx.modules.common.AppStatusViewModel")
    public abstract ViewModel binds(AppStatusViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the same class-name key to a set, so both strings have to change together.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "jp.co.bravoro.alligatorxx.modules.common.AppStatusViewModel";
    }
  }
}
