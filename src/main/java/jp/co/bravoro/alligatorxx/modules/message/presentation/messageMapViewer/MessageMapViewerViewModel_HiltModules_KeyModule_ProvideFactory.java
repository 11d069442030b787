/*
 * Dagger factory for the Boolean key-set entry of MessageMapViewerViewModel. It delegates to
 * KeyModule.provide(), which always returns true.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation.messageMapViewer;

import dagger.internal.Factory;

public final class MessageMapViewerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The factory holds no state, so one shared instance serves every caller.
   */
  public static MessageMapViewerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MessageMapViewerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM creates INSTANCE only when create() first touches this holder class, and then just
   * once.
   */
  private static final class InstanceHolder {
    private static final MessageMapViewerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageMapViewerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
