/*
 * Wraps the true key-set marker from OutgoingCallViewModel_HiltModules.KeyModule in a Dagger
 * Factory, returning one shared, stateless instance from create().
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing;

import dagger.internal.Factory;

public final class OutgoingCallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OutgoingCallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OutgoingCallViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created lazily on the first call to create(), and JVM class initialization keeps
   * that creation thread-safe without a lock.
   */
  private static final class InstanceHolder {
    private static final OutgoingCallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OutgoingCallViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
