package jp.co.bravoro.alligatorxx.modules.withdrawal.presentation;

/**
 * The Hilt component implements this to set WithdrawalFragment's injected members.
 */
public interface WithdrawalFragment_GeneratedInjector {
  void injectWithdrawalFragment(WithdrawalFragment withdrawalFragment);
}
