/*
 * Gives Dagger the LikeViewModel key-set marker, a Boolean wrapping the true from
 * KeyModule.provide().
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation.like;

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
   * The factory is stateless, so one instance is shared; the JVM creates it when create() first
   * touches this holder.
   */
  private static final class InstanceHolder {
    private static final LikeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LikeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
