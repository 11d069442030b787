/*
 * Registers TalkViewModel with Hilt's view-model map in two parts. BindsModule maps the
 * TalkViewModel class key to the injected instance, exposed as a ViewModel. KeyModule adds the
 * same class key to the key set with the value true. Both modules use LazyClassKey on
 * TalkViewModel.class.
 */
package jp.co.bravoro.alligatorxx.modules.talk.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TalkViewModel_HiltModules {
  private TalkViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TalkViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TalkViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TalkViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
