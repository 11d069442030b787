/*
 * Registers BreedingSlotProductViewModel with Hilt's view model lookup through two modules.
 * BindsModule puts the view model into a ViewModel map keyed by its class, and KeyModule adds the
 * same class key to a key set with the value true.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BreedingSlotProductViewModel_HiltModules {
  /**
   * The private constructor blocks instances; the outer class only groups the two modules.
   */
  private BreedingSlotProductViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(BreedingSlotProductViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BreedingSlotProductViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(BreedingSlotProductViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        return true;
    }
  }
}
