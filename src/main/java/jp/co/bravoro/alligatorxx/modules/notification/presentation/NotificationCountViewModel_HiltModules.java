/*
 * Registers NotificationCountViewModel with Hilt's view model lookup through two Dagger modules,
 * both keyed by the view model's class.
 */
package jp.co.bravoro.alligatorxx.modules.notification.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationCountViewModel_HiltModules {
  private NotificationCountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NotificationCountViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NotificationCountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NotificationCountViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the class key in the key set is meaningful; the value is always true.
      return true;
    }
  }
}
