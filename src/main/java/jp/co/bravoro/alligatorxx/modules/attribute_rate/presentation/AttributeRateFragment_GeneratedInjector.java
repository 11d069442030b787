/*
 * Declares the hook through which Hilt fills in the injected members of an AttributeRateFragment.
 */
package jp.co.bravoro.alligatorxx.modules.attribute_rate.presentation;

public interface AttributeRateFragment_GeneratedInjector {
  void injectAttributeRateFragment(AttributeRateFragment attributeRateFragment);
}
