/*
 * Declares the one method that injects dependencies into a MatchHistoryFragment.
 */
package jp.co.bravoro.alligatorxx.modules.match_history;

public interface MatchHistoryFragment_GeneratedInjector {
  void injectMatchHistoryFragment(MatchHistoryFragment matchHistoryFragment);
}
