/*
 * Serves the KeyModule marker value true through the Factory interface; the factory is stateless,
 * so create always returns the one instance held by the nested InstanceHolder, built when that
 * class first loads.
 */
package jp.co.bravoro.alligatorxx.modules.license.presentation;

import dagger.internal.Factory;

public final class LicenseDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LicenseDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LicenseDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LicenseDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LicenseDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
