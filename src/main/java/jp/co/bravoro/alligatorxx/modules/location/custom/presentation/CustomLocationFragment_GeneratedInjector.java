/*
 * Declares the single method a component uses to inject a CustomLocationFragment's members.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.presentation;

public interface CustomLocationFragment_GeneratedInjector {
  void injectCustomLocationFragment(CustomLocationFragment customLocationFragment);
}
