/*
 * Wraps KeyModule.provide() as a Dagger Factory<Boolean>. get() always returns true, and create()
 * always hands back the same shared instance.
 */
package jp.co.bravoro.alligatorxx.modules.like.follow.presentation;

import dagger.internal.Factory;

public final class LikeFollowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LikeFollowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LikeFollowViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers creating the instance until create() first reads it, and class
   * initialization runs once, so every caller receives the same object.
   */
  private static final class InstanceHolder {
    private static final LikeFollowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LikeFollowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
