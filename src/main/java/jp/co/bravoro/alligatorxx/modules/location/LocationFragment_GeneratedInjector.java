/*
 * Declares the one method that injects a LocationFragment instance.
 */
package jp.co.bravoro.alligatorxx.modules.location;

public interface LocationFragment_GeneratedInjector {
  void injectLocationFragment(LocationFragment locationFragment);
}
