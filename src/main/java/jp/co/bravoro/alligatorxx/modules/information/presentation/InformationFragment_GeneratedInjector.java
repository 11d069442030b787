/*
 * Declares the hook that injects dependencies into an InformationFragment instance.
 */
package jp.co.bravoro.alligatorxx.modules.information.presentation;

public interface InformationFragment_GeneratedInjector {
  void injectInformationFragment(InformationFragment informationFragment);
}
