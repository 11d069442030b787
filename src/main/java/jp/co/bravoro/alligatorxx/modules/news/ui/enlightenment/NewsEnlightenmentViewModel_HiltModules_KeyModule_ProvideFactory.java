/*
 * Supplies the key-set flag for NewsEnlightenmentViewModel by delegating to KeyModule.provide(),
 * which returns true; the factory has no state, so one shared instance is reused.
 */
package jp.co.bravoro.alligatorxx.modules.news.ui.enlightenment;

import dagger.internal.Factory;

public final class NewsEnlightenmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewsEnlightenmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewsEnlightenmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM builds INSTANCE once, when create() first touches this holder.
   */
  private static final class InstanceHolder {
    private static final NewsEnlightenmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsEnlightenmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
