/*
 * Adds MessageOptionsViewModel to Hilt's view model multibindings through two nested modules.
 * BindsModule puts the injected instance under its class key, and KeyModule records the same class
 * key in the key set.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

// ViewModel을 Hilt DI 컨테이너에 등록
public final class MessageOptionsViewModel_HiltModules {
  private MessageOptionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MessageOptionsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MessageOptionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MessageOptionsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is the constant true, so the class key is the only information this entry adds.
      return true;
    }
  }
}
