/*
 * Hands Dagger the key-set entry for NewsCountViewModel: get boxes the boolean that
 * KeyModule.provide returns, and create always returns one shared factory kept in a lazily loaded
 * holder class.
 */
package jp.co.bravoro.alligatorxx.modules.news;

import dagger.internal.Factory;

/**
 * A {@link Factory} for the lazy class key entry of {@link NewsCountViewModel}.
 */
public final class NewsCountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewsCountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static path lets callers reach the value without a factory object.
   */
  public static boolean provide() {
    return NewsCountViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final NewsCountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsCountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
