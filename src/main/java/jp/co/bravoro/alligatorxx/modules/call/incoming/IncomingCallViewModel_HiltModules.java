package jp.co.bravoro.alligatorxx.modules.call.incoming;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers IncomingCallViewModel with Hilt's view-model lookup. BindsModule maps the instance
 * into the ViewModel map under its class key, and KeyModule records that key in the key set.
 */
public final class IncomingCallViewModel_HiltModules {
  private IncomingCallViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(IncomingCallViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IncomingCallViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(IncomingCallViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters; the true value is a placeholder.
      return true;
    }
  }
}
