/*
 * Registers PopularTicketProductViewModel in Hilt's view model map. KeyModule adds the class to
 * the key set, and BindsModule maps the same class key to the view model, bound as a ViewModel.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PopularTicketProductViewModel_HiltModules {
  private PopularTicketProductViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the class key to the key set; the returned true is the value stored under that
     * key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PopularTicketProductViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * LazyClassKey keys the entry by class without loading the class until the map is read.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PopularTicketProductViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PopularTicketProductViewModel vm);
  }
}
