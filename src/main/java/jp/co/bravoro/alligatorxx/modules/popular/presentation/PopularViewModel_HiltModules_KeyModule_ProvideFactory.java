/*
 * Wraps KeyModule.provide for PopularViewModel as a Factory<Boolean>. create hands out one
 * instance, built lazily through InstanceHolder, and get always yields true because provide does.
 */
package jp.co.bravoro.alligatorxx.modules.popular.presentation;

import dagger.internal.Factory;

public final class PopularViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PopularViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PopularViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PopularViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PopularViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
