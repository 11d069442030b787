/*
 * Declares a single method for injecting members into an AdvertisementRecruitFragment.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement_recruit.presentation;

public interface AdvertisementRecruitFragment_GeneratedInjector {
  void injectAdvertisementRecruitFragment(AdvertisementRecruitFragment fragment);
}
