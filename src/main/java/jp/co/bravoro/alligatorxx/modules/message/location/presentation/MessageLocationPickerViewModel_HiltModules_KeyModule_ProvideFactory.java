/*
 * Exposes KeyModule's true marker through Dagger's Factory interface as one shared instance.
 * create returns the instance from InstanceHolder, which the JVM initializes on first access to
 * that nested class. get and the static provide both forward to KeyModule.provide.
 */
package jp.co.bravoro.alligatorxx.modules.message.location.presentation;

import dagger.internal.Factory;

public final class MessageLocationPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MessageLocationPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MessageLocationPickerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MessageLocationPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageLocationPickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
