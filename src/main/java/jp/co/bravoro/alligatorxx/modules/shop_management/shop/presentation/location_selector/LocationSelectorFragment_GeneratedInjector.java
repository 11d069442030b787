/*
 * Declares one method that injects dependencies into a given LocationSelectorFragment.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.location_selector;

public interface LocationSelectorFragment_GeneratedInjector {
  void injectLocationSelectorFragment(LocationSelectorFragment locationSelectorFragment);
}
