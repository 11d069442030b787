package jp.co.bravoro.alligatorxx.modules.call.outgoing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers OutgoingCallViewModel with Hilt's view-model lookup. BindsModule puts the instance
 * into the ViewModel map under its class key, and KeyModule adds the same key to the key set.
 */
public final class OutgoingCallViewModel_HiltModules {
  private OutgoingCallViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(OutgoingCallViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OutgoingCallViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(OutgoingCallViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value is only a marker; what matters is that the class key appears in the key-set
      // map.
      return true;
    }
  }
}
