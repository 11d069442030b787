package jp.co.bravoro.alligatorxx.modules.profile.other.presentation.user_report;

import dagger.internal.Factory;

/**
 * Exposes KeyModule.provide as a Boolean factory, so the key-set entry for UserReportViewModel
 * resolves through the graph.
 */
public final class UserReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always hands back the same instance, because the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserReportViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays creation until create first reads it, and class initialization
     * ensures only one instance is built.
     */
    private static final UserReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
