/*
 * Gives the banner KeyModule marker to Dagger through one shared, stateless Factory instance.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.banner;

import dagger.internal.Factory;

public final class EventBannerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EventBannerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder delays creating INSTANCE until the first call, and class initialisation
    // runs only once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Reads the value from the module so it is never duplicated here.
    return EventBannerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EventBannerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventBannerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
