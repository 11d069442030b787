/*
 * Declares the method Hilt calls to inject dependencies into a HowlingSpotFragment.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.presentation;

public interface HowlingSpotFragment_GeneratedInjector {
  void injectHowlingSpotFragment(HowlingSpotFragment howlingSpotFragment);
}
