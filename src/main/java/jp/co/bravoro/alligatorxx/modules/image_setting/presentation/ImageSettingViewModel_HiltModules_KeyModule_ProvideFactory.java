/*
 * Exposes KeyModule.provide as a Dagger factory for a Boolean that is always true. create returns
 * one shared instance from a nested holder class, which the JVM initializes only on its first
 * access.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.presentation;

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

  private static final class InstanceHolder {
    private static final ImageSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImageSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
