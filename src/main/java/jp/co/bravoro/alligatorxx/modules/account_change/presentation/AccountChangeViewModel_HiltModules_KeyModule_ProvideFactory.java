/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. create() returns one shared instance
 * held in a nested class. That instance is built on first use under the JVM's class-initialization
 * lock.
 */
package jp.co.bravoro.alligatorxx.modules.account_change.presentation;

import dagger.internal.Factory;

public final class AccountChangeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AccountChangeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AccountChangeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AccountChangeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountChangeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
