/*
 * Declares the method that injects dependencies into an InviteFragment.
 */
package jp.co.bravoro.alligatorxx.modules.invite.presentation;

public interface InviteFragment_GeneratedInjector {
  void injectInviteFragment(InviteFragment inviteFragment);
}
