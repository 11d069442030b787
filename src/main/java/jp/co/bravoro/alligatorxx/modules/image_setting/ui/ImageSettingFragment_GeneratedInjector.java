/*
 * Declares the method Hilt calls to inject dependencies into an ImageSettingFragment.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.ui;

public interface ImageSettingFragment_GeneratedInjector {
  void injectImageSettingFragment(ImageSettingFragment imageSettingFragment);
}
