package jp.co.bravoro.alligatorxx.scene.app.fragment;

/**
 * The Hilt component implements this to fill AdvertiseRecruitFragment's injected fields.
 */
public interface AdvertiseRecruitFragment_GeneratedInjector {
  void injectAdvertiseRecruitFragment(AdvertiseRecruitFragment advertiseRecruitFragment);
}
