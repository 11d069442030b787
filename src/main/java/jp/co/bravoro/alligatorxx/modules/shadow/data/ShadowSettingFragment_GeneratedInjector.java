/*
 * Declares the single method through which a component injects a ShadowSettingFragment.
 */
package jp.co.bravoro.alligatorxx.modules.shadow.data;

public interface ShadowSettingFragment_GeneratedInjector {
  void injectShadowSettingFragment(ShadowSettingFragment shadowSettingFragment);
}
