/*
 * Declares the single hook that injects dependencies into a UserProfileFragment.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation;

public interface UserProfileFragment_GeneratedInjector {
  void injectUserProfileFragment(UserProfileFragment userProfileFragment);
}
