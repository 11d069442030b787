/*
 * Registers HowlingSensitiveMaskViewModel with Hilt's view-model map through two Dagger modules
 * that must use the same class key. BindsModule supplies the instance, and KeyModule marks that
 * key as present.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HowlingSensitiveMaskViewModel_HiltModules {
  private HowlingSensitiveMaskViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HowlingSensitiveMaskViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HowlingSensitiveMaskViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters here. The value true just fills the map entry, and Hilt reads the
     * entry's key rather than its value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(HowlingSensitiveMaskViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
