/*
 * Registers MessageViewModel in Hilt's view-model maps under a lazily resolved class key.
 * KeyModule puts the key into the set of known Hilt view models, and BindsModule maps the same key
 * to the MessageViewModel binding, typed as ViewModel.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation.message;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MessageViewModel_HiltModules {
  private MessageViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MessageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MessageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MessageViewModel vm);
  }
}
