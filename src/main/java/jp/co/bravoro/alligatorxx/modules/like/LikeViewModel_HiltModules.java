/*
 * Registers LikeViewModel with Hilt's view model machinery through two modules. BindsModule puts
 * the injected LikeViewModel into the ViewModel map under a lazily resolved class key, and
 * KeyModule adds a true entry under the same key to the key set. Private constructors keep the
 * holder and both modules from being instantiated.
 */
package jp.co.bravoro.alligatorxx.modules.like;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LikeViewModel_HiltModules {
  private LikeViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(LikeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LikeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(LikeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
