/*
 * Supplies the Boolean for the view model's key-set entry by delegating to KeyModule.provide().
 * The factory has no state and is one shared instance created lazily.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.presentation;

import dagger.internal.Factory;

public final class PopularTicketProductViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The boolean from provide() is boxed to Boolean to satisfy Factory<Boolean>.
    return provide();
  }

  public static PopularTicketProductViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PopularTicketProductViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PopularTicketProductViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PopularTicketProductViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
