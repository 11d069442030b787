/*
 * Registers LikeViewModel with Hilt: KeyModule adds its class key, and BindsModule maps that key
 * to the instance as a ViewModel.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation.like;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LikeViewModel_HiltModules {
  private LikeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    /**
     * Both modules are used through static or abstract methods, so no instance is needed, and the
     * private constructors forbid one.
     */
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LikeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LikeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LikeViewModel vm);
  }
}
