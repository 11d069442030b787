/*
 * Declares the hook through which a MappedShopFragment receives its injected fields.
 */
package jp.co.bravoro.alligatorxx.modules.shop_map.presentation;

public interface MappedShopFragment_GeneratedInjector {
  void injectMappedShopFragment(MappedShopFragment mappedShopFragment);
}
