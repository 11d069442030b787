/*
 * Adapts KeyModule.provide() to Dagger's Factory interface: get() boxes the boolean that the
 * static provide() returns, and that value only marks the key as present.
 */
package jp.co.bravoro.alligatorxx.modules.common;

import dagger.internal.Factory;

/**
 * Stateless factory for the key's presence flag; a single shared instance serves every caller.
 */
public final class AppStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AppStatusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the instance the JVM builds when InstanceHolder is first touched, so create()
    // allocates nothing after first use.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AppStatusViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AppStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppStatusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
