/*
 * Dagger factory for ImageSettingViewModel's KeyModule boolean. get() and provide() delegate to
 * KeyModule.provide(), and create() returns a single shared instance.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.ui;

import dagger.internal.Factory;

public final class ImageSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ImageSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ImageSettingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating INSTANCE until create() is first called, relying on class
   * initialisation for thread safety.
   */
  private static final class InstanceHolder {
    private static final ImageSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImageSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
