/*
 * Declares the method a Hilt component implements to inject members into a MainActivity.
 */
package jp.co.bravoro.alligatorxx.modules.main.presentation;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
