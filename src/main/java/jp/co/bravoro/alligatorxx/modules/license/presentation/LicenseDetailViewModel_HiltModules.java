package jp.co.bravoro.alligatorxx.modules.license.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Both modules below must share the LicenseDetailViewModel class key so Hilt can pair the binding
 * with its key.
 */
public final class LicenseDetailViewModel_HiltModules {
  private LicenseDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the ViewModel map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LicenseDetailViewModel.class)
    public abstract ViewModel binds(LicenseDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only marks presence; the key carries the meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LicenseDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
