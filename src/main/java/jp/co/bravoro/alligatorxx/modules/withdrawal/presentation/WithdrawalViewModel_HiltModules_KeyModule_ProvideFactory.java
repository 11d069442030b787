package jp.co.bravoro.alligatorxx.modules.withdrawal.presentation;

import dagger.internal.Factory;

public final class WithdrawalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Always returns the same shared instance. The factory holds no state.
   */
  public static WithdrawalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WithdrawalViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is built on first use of create().
   */
  private static final class InstanceHolder {
    private static final WithdrawalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WithdrawalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
