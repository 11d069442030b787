/*
 * Exposes KeyModule.provide as a factory of Boolean, so the key-set entry for MatchViewModel
 * resolves through the graph. create always returns one shared instance.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation.match;

import dagger.internal.Factory;

public final class MatchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MatchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MatchViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The nested holder class delays building the instance until create first reads it, and class
     * initialization keeps it to one.
     */
    private static final MatchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MatchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
