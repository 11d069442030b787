/*
 * Declares the method by which a component injects dependencies into a ShadowSettingMapFragment.
 */
package jp.co.bravoro.alligatorxx.modules.shadow.presentation;

public interface ShadowSettingMapFragment_GeneratedInjector {
  void injectShadowSettingMapFragment(ShadowSettingMapFragment shadowSettingMapFragment);
}
