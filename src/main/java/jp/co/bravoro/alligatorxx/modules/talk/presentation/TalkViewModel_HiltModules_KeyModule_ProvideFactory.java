/*
 * Supplies the constant true from KeyModule.provide for TalkViewModel's key-set entry, through get
 * or the static provide. create returns one shared instance, which is built when the holder class
 * is first loaded.
 */
package jp.co.bravoro.alligatorxx.modules.talk.presentation;

import dagger.internal.Factory;

public final class TalkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TalkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TalkViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TalkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TalkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
