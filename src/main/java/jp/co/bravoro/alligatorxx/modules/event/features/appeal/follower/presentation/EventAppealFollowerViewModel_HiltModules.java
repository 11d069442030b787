/*
 * Registers EventAppealFollowerViewModel with Hilt's view model maps through two Dagger modules
 * that share one class key. KeyModule adds that class to the key set as a marker entry.
 * BindsModule maps the same key to the view model as a ViewModel, so a lookup by class can build
 * it.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EventAppealFollowerViewModel_HiltModules {
  /**
   * The outer class only groups the nested modules and is never instantiated.
   */
  private EventAppealFollowerViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EventAppealFollowerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key matters here, and the boolean is a placeholder value.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model to the ViewModel type under the same class key that KeyModule
     * uses.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EventAppealFollowerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EventAppealFollowerViewModel vm);
  }
}
