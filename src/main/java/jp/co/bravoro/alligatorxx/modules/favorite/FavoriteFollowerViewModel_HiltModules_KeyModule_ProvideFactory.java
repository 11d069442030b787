/*
 * Stateless Dagger factory for KeyModule's boolean key-set entry, kept as one lazily created
 * instance in InstanceHolder. Each get simply delegates to KeyModule.provide, which returns true.
 */
package jp.co.bravoro.alligatorxx.modules.favorite;

import dagger.internal.Factory;

public final class FavoriteFollowerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FavoriteFollowerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FavoriteFollowerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FavoriteFollowerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoriteFollowerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
