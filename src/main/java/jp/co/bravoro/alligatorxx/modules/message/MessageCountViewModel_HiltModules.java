/*
 * Registers MessageCountViewModel with Hilt's view model maps through two dagger modules:
 * KeyModule adds a boolean entry keyed by the class to the key-set map, and BindsModule binds the
 * class as a ViewModel value into the map of view models.
 */
package jp.co.bravoro.alligatorxx.modules.message;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MessageCountViewModel_HiltModules {
  /**
   * The private constructor stops this holder of nested modules from being instantiated.
   */
  private MessageCountViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MessageCountViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry maps the view model's class to true, which puts MessageCountViewModel into the
      // key set.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger reads only this abstract method's signature to expose MessageCountViewModel as a
     * ViewModel map value, so the method has no body.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MessageCountViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MessageCountViewModel vm);
  }
}
