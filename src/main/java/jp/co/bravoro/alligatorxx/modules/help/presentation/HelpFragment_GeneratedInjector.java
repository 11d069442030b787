/*
 * Declares the single method through which a HelpFragment receives its injected dependencies.
 */
package jp.co.bravoro.alligatorxx.modules.help.presentation;

public interface HelpFragment_GeneratedInjector {
  void injectHelpFragment(HelpFragment helpFragment);
}
