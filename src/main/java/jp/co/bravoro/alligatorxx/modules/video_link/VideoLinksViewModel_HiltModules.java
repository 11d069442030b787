/*
 * Registers VideoLinksViewModel with Hilt's view-model lookup through a pair of Dagger modules.
 * BindsModule places the injected instance into the ViewModel map under its class key. KeyModule
 * adds that same key to the set that marks Hilt-managed view models.
 */
package jp.co.bravoro.alligatorxx.modules.video_link;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VideoLinksViewModel_HiltModules {
  private VideoLinksViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Makes the constructor-injected view model retrievable as a plain ViewModel by class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(VideoLinksViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VideoLinksViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returning true is only a marker; the entry's class key is the meaningful part.
     */
    @Provides
    @IntoMap
    @LazyClassKey(VideoLinksViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
