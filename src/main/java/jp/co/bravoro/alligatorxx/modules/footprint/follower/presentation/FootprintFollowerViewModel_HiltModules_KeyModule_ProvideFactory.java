/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>. The class holds no state, so create()
 * returns one shared instance.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follower.presentation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FootprintFollowerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FootprintFollowerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FootprintFollowerViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class is loaded only on the first create() call, which gives lazy, thread-safe
  // initialization through JVM class loading.
  private static final class InstanceHolder {
    private static final FootprintFollowerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FootprintFollowerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
