/*
 * Exposes KeyModule's true marker for PreviewImageViewModel as a Factory<Boolean>. create returns
 * one instance held in InstanceHolder, and both get and provide delegate to KeyModule.provide.
 */
package jp.co.bravoro.alligatorxx.modules.preview_image.presentation;

import dagger.internal.Factory;

public final class PreviewImageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PreviewImageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PreviewImageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PreviewImageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PreviewImageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
