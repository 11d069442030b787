/*
 * Declares the hook that injects dependencies into a MatchHistoryFragment.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.presentation;

public interface MatchHistoryFragment_GeneratedInjector {
  void injectMatchHistoryFragment(MatchHistoryFragment matchHistoryFragment);
}
