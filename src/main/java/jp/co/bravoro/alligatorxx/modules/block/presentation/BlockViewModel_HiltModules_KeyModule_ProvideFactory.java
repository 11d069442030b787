/*
 * Exposes KeyModule's true marker as a Factory<Boolean>; get and the static provide both forward
 * to KeyModule.provide.
 */
package jp.co.bravoro.alligatorxx.modules.block.presentation;

import dagger.internal.Factory;

public final class BlockViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BlockViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one shared instance serves every caller; the holder class
    // delays creating it until create is first called.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BlockViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BlockViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BlockViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
