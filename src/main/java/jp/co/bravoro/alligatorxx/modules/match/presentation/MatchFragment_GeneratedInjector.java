/*
 * Declares the hook Hilt's component implements to inject a MatchFragment's fields.
 */
package jp.co.bravoro.alligatorxx.modules.match.presentation;

public interface MatchFragment_GeneratedInjector {
  void injectMatchFragment(MatchFragment matchFragment);
}
