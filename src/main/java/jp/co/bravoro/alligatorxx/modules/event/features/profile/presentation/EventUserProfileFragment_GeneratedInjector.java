/*
 * Declares the one method through which an EventUserProfileFragment receives its injected members.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.profile.presentation;

public interface EventUserProfileFragment_GeneratedInjector {
  void injectEventUserProfileFragment(EventUserProfileFragment eventUserProfileFragment);
}
