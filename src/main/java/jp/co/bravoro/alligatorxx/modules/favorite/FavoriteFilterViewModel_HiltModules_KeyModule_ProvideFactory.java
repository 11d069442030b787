/*
 * Stateless Dagger factory for KeyModule's boolean key-set entry, kept as a single lazily created
 * instance in InstanceHolder. Each get delegates to KeyModule.provide, which returns true.
 */
package jp.co.bravoro.alligatorxx.modules.favorite;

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

  private static final class InstanceHolder {
    private static final FavoriteFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoriteFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
