/*
 * Exposes KeyModule.provide to Dagger as a Factory of Boolean; because it keeps no state, create
 * returns one shared instance.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit;

import dagger.internal.Factory;

public final class EditManagementShopViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditManagementShopViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditManagementShopViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The nested holder defers building the single instance until create is first called, with
     * class initialization making that step thread-safe.
     */
    private static final EditManagementShopViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditManagementShopViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
