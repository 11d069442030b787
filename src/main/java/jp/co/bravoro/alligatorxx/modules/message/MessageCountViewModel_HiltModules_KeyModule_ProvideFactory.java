/*
 * Exposes KeyModule.provide() as a Factory<Boolean>: get() boxes the result of the static
 * provide(), and create() returns one shared stateless instance.
 */
package jp.co.bravoro.alligatorxx.modules.message;

import dagger.internal.Factory;

public final class MessageCountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MessageCountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MessageCountViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * With the holder idiom, INSTANCE is created when create() first loads this class, once per
   * class loader.
   */
  private static final class InstanceHolder {
    private static final MessageCountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageCountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
