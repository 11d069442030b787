/*
 * Declares the single injection hook through which a SettingFragment instance receives its
 * dependencies.
 */
package jp.co.bravoro.alligatorxx.modules.setting.presentation;

public interface SettingFragment_GeneratedInjector {
  void injectSettingFragment(SettingFragment settingFragment);
}
