/*
 * Declares the hook that injects dependencies into a ProfileSettingFragment instance.
 */
package jp.co.bravoro.alligatorxx.modules.profile_setting.ui;

public interface ProfileSettingFragment_GeneratedInjector {
  void injectProfileSettingFragment(ProfileSettingFragment profileSettingFragment);
}
