/*
 * Adapts KeyModule.provide() to Dagger's Factory<Boolean>. get() returns the value from provide(),
 * boxed, and that value is always true.
 */
package jp.co.bravoro.alligatorxx.modules.startup.terms_of_service;

import dagger.internal.Factory;

public final class StartupTermsOfServiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StartupTermsOfServiceViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The factory is stateless, so every create() call returns the same lazily built instance from
    // InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StartupTermsOfServiceViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final StartupTermsOfServiceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StartupTermsOfServiceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
