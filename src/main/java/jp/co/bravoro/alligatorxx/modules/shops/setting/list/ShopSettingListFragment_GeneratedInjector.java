/*
 * Declares the one method that injects a ShopSettingListFragment's dependencies.
 */
package jp.co.bravoro.alligatorxx.modules.shops.setting.list;

public interface ShopSettingListFragment_GeneratedInjector {
  void injectShopSettingListFragment(ShopSettingListFragment shopSettingListFragment);
}
