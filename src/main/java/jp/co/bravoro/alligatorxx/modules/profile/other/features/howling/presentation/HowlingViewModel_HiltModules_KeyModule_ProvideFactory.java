/*
 * Hands Dagger the KeyModule marker, boxing its true into a Boolean.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.presentation;

import dagger.internal.Factory;

public final class HowlingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HowlingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HowlingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * One shared instance is enough because the factory holds no state; the JVM creates it on the
   * first create() call.
   */
  private static final class InstanceHolder {
    private static final HowlingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HowlingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
