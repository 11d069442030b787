/*
 * Registers EventAppealFollowViewModel with Hilt's view-model lookup through two map entries under
 * the same lazy class key. BindsModule maps the key to the view model itself, typed as ViewModel.
 * KeyModule maps the same key to true in the key set, which marks the class as available.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EventAppealFollowViewModel_HiltModules {
  private EventAppealFollowViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EventAppealFollowViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EventAppealFollowViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EventAppealFollowViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
