/*
 * Exposes KeyModule.provide() as a Factory<Boolean>. get() and the static provide() both return
 * that method's result, and create() hands out one shared instance kept in InstanceHolder.
 */
package jp.co.bravoro.alligatorxx.modules.entry.entry.presentation;

import dagger.internal.Factory;

public final class EntryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EntryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EntryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class is initialized only when create() first reads it, so the single
   * instance is built lazily and thread-safely by class initialization.
   */
  private static final class InstanceHolder {
    private static final EntryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EntryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
