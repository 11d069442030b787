/*
 * Declares the one hook through which a TeleportFragment receives its injected members.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting.teleport;

public interface TeleportFragment_GeneratedInjector {
  void injectTeleportFragment(TeleportFragment teleportFragment);
}
