/*
 * Serves the key-set flag from LikeFollowerViewModel_HiltModules.KeyModule as a Dagger Factory.
 * The factory holds no state, so create() returns one shared instance, and get() boxes the boolean
 * that provide() forwards from KeyModule.
 */
package jp.co.bravoro.alligatorxx.modules.like.follower.presentation;

import dagger.internal.Factory;

public final class LikeFollowerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LikeFollowerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LikeFollowerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class: the JVM creates INSTANCE only when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final LikeFollowerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LikeFollowerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
