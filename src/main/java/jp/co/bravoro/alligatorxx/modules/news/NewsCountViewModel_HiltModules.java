/*
 * Registers NewsCountViewModel in Hilt's view model maps: KeyModule adds its class to the key set,
 * and BindsModule maps the same class key to the instance Dagger builds, typed as ViewModel.
 */
package jp.co.bravoro.alligatorxx.modules.news;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NewsCountViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation because the class only groups the two modules.
   */
  private NewsCountViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(NewsCountViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(NewsCountViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NewsCountViewModel vm);
  }
}
