/*
 * Supplies KeyModule's boolean key-set entry as an injectable factory. get and provide both return
 * KeyModule.provide(), which is always true. create returns one shared instance, built the first
 * time the holder class is used.
 */
package jp.co.bravoro.alligatorxx.modules.event;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventBannerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EventBannerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EventBannerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EventBannerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventBannerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
