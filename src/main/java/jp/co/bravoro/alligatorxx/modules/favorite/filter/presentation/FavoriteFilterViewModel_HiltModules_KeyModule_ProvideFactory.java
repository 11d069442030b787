/*
 * Exposes KeyModule.provide as a Factory<Boolean>. create returns one shared instance, since this
 * factory has no state.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.filter.presentation;

import dagger.internal.Factory;

public final class FavoriteFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FavoriteFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FavoriteFilterViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building INSTANCE until create first reads it.
   */
  private static final class InstanceHolder {
    private static final FavoriteFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoriteFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
