/*
 * Declares one injection method that receives a HomeFragment instance.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
