/*
 * Declares the one method that injects dependencies into an AdvertisementsFragment.
 */
package jp.co.bravoro.alligatorxx.modules.advertisements.presentation;

public interface AdvertisementsFragment_GeneratedInjector {
  void injectAdvertisementsFragment(AdvertisementsFragment advertisementsFragment);
}
