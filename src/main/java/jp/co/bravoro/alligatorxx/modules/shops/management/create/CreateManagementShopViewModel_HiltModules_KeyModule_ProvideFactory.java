/*
 * Dagger factory for the true flag that KeyModule contributes to the key set for
 * CreateManagementShopViewModel. It holds no state, so create always hands back one shared
 * instance.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.create;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CreateManagementShopViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateManagementShopViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateManagementShopViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class delays building the shared instance until create first runs. JVM class
  // initialization makes sure it is built only once.
  private static final class InstanceHolder {
    private static final CreateManagementShopViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateManagementShopViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
