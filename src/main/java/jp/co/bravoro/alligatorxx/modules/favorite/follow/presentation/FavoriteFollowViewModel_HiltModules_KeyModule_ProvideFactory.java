/*
 * Exposes KeyModule.provide as a Dagger factory of Boolean. create returns one shared instance
 * kept in a nested holder class, which the JVM builds on first access through class
 * initialization. get and provide both forward to KeyModule.provide, so both yield true.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.follow.presentation;

import dagger.internal.Factory;

public final class FavoriteFollowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FavoriteFollowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FavoriteFollowViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FavoriteFollowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoriteFollowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
