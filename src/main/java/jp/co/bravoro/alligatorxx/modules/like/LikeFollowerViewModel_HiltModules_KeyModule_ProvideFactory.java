/*
 * Exposes the LikeFollowerViewModel key-set entry as a shared, stateless Dagger Factory of Boolean
 * that delegates to the module.
 */
package jp.co.bravoro.alligatorxx.modules.like;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LikeFollowerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Returns the single holder instance instead of allocating a new one, since there is no state.
  public static LikeFollowerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LikeFollowerViewModel_HiltModules.KeyModule.provide();
  }

  // Created lazily on first access; JVM class initialization keeps this thread-safe without locks.
  private static final class InstanceHolder {
    private static final LikeFollowerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LikeFollowerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
