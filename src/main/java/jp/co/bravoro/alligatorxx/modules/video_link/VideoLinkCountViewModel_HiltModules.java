/*
 * Registers VideoLinkCountViewModel with Hilt's view-model machinery through two Dagger modules.
 * One binds the class into the map of ViewModel providers, and the other adds its class key to the
 * key set that marks Hilt-managed view models.
 */
package jp.co.bravoro.alligatorxx.modules.video_link;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VideoLinkCountViewModel_HiltModules {
  private VideoLinkCountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Contributes the injected view model to the map under its class key, typed as the ViewModel
     * base class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(VideoLinkCountViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VideoLinkCountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value is only a marker; the class key is what places the view model in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(VideoLinkCountViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
