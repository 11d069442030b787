/*
 * Declares the method a component implements to inject dependencies into an AttributeRateFragment.
 */
package jp.co.bravoro.alligatorxx.modules.attribute_rate;

public interface AttributeRateFragment_GeneratedInjector {
  void injectAttributeRateFragment(AttributeRateFragment attributeRateFragment);
}
