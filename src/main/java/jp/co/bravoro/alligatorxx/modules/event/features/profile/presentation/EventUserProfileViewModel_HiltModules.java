/*
 * Registers EventUserProfileViewModel with Hilt's view model maps through two Dagger modules, both
 * keyed by the class via LazyClassKey. KeyModule contributes true to the key-set map to mark the
 * class as present. BindsModule maps the same key to the injected instance, typed as ViewModel.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.profile.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EventUserProfileViewModel_HiltModules {
  private EventUserProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EventUserProfileViewModel.class)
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
    @LazyClassKey(EventUserProfileViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EventUserProfileViewModel vm);
  }
}
