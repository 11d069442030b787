/*
 * Registers LikeViewModel with Hilt through two Dagger modules that share the LikeViewModel class
 * key. BindsModule puts the ViewModel into the @HiltViewModelMap map as a ViewModel, and KeyModule
 * puts true into the key-set map. @LazyClassKey keys entries by class name, so the class need not
 * be loaded until it is looked up.
 */
package jp.co.bravoro.alligatorxx.modules.like.presentation;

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
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LikeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LikeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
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
}
