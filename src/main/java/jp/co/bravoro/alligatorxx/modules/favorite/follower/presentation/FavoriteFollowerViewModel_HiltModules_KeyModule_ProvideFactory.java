/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>, and get() boxes the static result.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.follower.presentation;

import dagger.internal.Factory;

public final class FavoriteFollowerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FavoriteFollowerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance held in InstanceHolder. The JVM initializes that holder on first
    // access, so every call returns the same object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FavoriteFollowerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FavoriteFollowerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoriteFollowerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
