/*
 * Exposes KeyModule.provide() for NewsContactViewModel's key-set entry as a Factory<Boolean>. The
 * factory keeps no state, so create() always returns one shared instance.
 */
package jp.co.bravoro.alligatorxx.modules.news.ui.contact;

import dagger.internal.Factory;

public final class NewsContactViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewsContactViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewsContactViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the shared instance until create() first touches it, and Java
   * class initialization makes that creation happen once.
   */
  private static final class InstanceHolder {
    private static final NewsContactViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsContactViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
