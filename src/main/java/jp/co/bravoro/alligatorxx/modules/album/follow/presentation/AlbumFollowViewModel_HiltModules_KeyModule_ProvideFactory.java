/*
 * Wraps KeyModule.provide() as a shared Factory<Boolean> that delegates each get() to it.
 */
package jp.co.bravoro.alligatorxx.modules.album.follow.presentation;

import dagger.internal.Factory;

public final class AlbumFollowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AlbumFollowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AlbumFollowViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the shared instance until create() first runs, and class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final AlbumFollowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlbumFollowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
