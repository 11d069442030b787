/*
 * Hands Dagger the KeyModule marker as a Boolean, with each get call forwarding to
 * KeyModule.provide, which returns true.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.follow.presentation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class BreedingFollowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BreedingFollowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BreedingFollowViewModel_HiltModules.KeyModule.provide();
  }

  // The nested holder class is initialized on the first call to create, so the single shared
  // factory is built lazily and without explicit locking.
  private static final class InstanceHolder {
    private static final BreedingFollowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BreedingFollowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
