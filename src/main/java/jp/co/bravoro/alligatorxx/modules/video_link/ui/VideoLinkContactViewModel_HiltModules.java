/*
 * Registers VideoLinkContactViewModel with Hilt's view-model lookup. BindsModule maps the class
 * key to the instance, typed as ViewModel. KeyModule puts the same class key into the key set that
 * marks the view model as injectable.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VideoLinkContactViewModel_HiltModules {
  private VideoLinkContactViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VideoLinkContactViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VideoLinkContactViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VideoLinkContactViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks that the key is present.
      return true;
    }
  }
}
