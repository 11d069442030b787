/*
 * Dagger factory for the key-set entry: get() and provide() both forward to KeyModule.provide(),
 * and create() hands out one shared instance.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation;

import dagger.internal.Factory;

public final class MessageOptionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MessageOptionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MessageOptionsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder once, on first use from create(), so every caller gets the
   * same instance without locking.
   */
  private static final class InstanceHolder {
    private static final MessageOptionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageOptionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
