/*
 * Declares the hook through which the dependency container injects ShopSettingFragment's fields.
 */
package jp.co.bravoro.alligatorxx.modules.shops.setting.edit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface ShopSettingFragment_GeneratedInjector {
  void injectShopSettingFragment(ShopSettingFragment shopSettingFragment);
}
