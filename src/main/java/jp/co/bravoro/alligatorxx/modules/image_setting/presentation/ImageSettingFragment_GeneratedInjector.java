/*
 * Declares the method through which Hilt injects dependencies into an ImageSettingFragment.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.presentation;

public interface ImageSettingFragment_GeneratedInjector {
  void injectImageSettingFragment(ImageSettingFragment imageSettingFragment);
}
