package jp.co.bravoro.alligatorxx.modules.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the class-name key; a single shared instance serves every caller.
 */
public final class AppStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppStatusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the provided key were null instead of passing null on.
    return Preconditions.checkNotNullFromProvides(AppStatusViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder delays creating INSTANCE until create first runs, and class loading makes that
   * creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final AppStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppStatusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
