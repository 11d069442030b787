/*
 * Registers EventTweetViewModel with Hilt's view model lookup. BindsModule puts the instance into
 * the class-keyed map of view models, and KeyModule adds the same class key to the matching key
 * set.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.tweet.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EventTweetViewModel_HiltModules {
  /**
   * The private constructor keeps this holder of the two modules from being created from outside.
   */
  private EventTweetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EventTweetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EventTweetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EventTweetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean carries no choice; the entry under this class key is what counts.
      return true;
    }
  }
}
