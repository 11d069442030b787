/*
 * Wraps LikeViewModel_HiltModules.KeyModule.provide() in a stateless Dagger Factory of Boolean.
 * create() hands out one shared instance from the lazy holder, and get() returns the boxed true
 * flag.
 */
package jp.co.bravoro.alligatorxx.modules.like.presentation;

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

  private static final class InstanceHolder {
    private static final LikeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LikeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
