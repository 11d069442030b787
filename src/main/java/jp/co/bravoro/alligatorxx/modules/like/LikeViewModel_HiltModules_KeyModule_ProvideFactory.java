/*
 * Supplies the Boolean key-set entry for LikeViewModel by delegating to KeyModule.provide, which
 * returns true.
 */
package jp.co.bravoro.alligatorxx.modules.like;

import dagger.internal.Factory;

public final class LikeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LikeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LikeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the one shared factory is created when create() first touches this class, and
   * every later call returns that same instance.
   */
  private static final class InstanceHolder {
    private static final LikeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LikeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
