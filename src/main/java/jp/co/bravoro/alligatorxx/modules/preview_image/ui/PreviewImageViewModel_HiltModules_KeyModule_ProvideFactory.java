/*
 * Supplies the key-set flag for PreviewImageViewModel by delegating to KeyModule.provide(), which
 * returns true; having no state, one shared instance serves all callers.
 */
package jp.co.bravoro.alligatorxx.modules.preview_image.ui;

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

  /**
   * The JVM builds INSTANCE once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final PreviewImageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PreviewImageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
