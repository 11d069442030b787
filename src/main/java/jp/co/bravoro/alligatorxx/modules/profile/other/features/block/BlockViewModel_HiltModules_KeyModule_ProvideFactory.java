/*
 * Dagger factory that supplies the key set flag for BlockViewModel by delegating to
 * KeyModule.provide, which returns true.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.block;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BlockViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BlockViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BlockViewModel_HiltModules.KeyModule.provide();
  }

  // The holder gives one lazily created instance, built on the first create call and shared after
  // that.
  private static final class InstanceHolder {
    private static final BlockViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BlockViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
