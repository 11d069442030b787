/*
 * Registers PushNotificationViewModel with Hilt's view model maps. BindsModule maps the class key
 * to the view model binding. KeyModule adds the same class key to the key set, with the value
 * true.
 */
package jp.co.bravoro.alligatorxx.modules.push_notification.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PushNotificationViewModel_HiltModules {
  private PushNotificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PushNotificationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PushNotificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PushNotificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant true; the entry's meaning lies in its class key.
      return true;
    }
  }
}
