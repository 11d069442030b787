/*
 * Exposes KeyModule.provide as a Dagger factory for the view model key set. The factory holds no
 * state, so create always returns the one shared instance kept in a nested holder class.
 */
package jp.co.bravoro.alligatorxx.modules.album.follower.presentation;

import dagger.internal.Factory;

public final class AlbumFollowerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AlbumFollowerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AlbumFollowerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the shared instance until create first touches it, relying on
   * JVM class initialisation for thread safety.
   */
  private static final class InstanceHolder {
    private static final AlbumFollowerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlbumFollowerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
