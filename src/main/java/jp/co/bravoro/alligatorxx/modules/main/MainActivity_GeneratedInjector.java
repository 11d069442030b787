/*
 * Declares the single method a component uses to inject MainActivity's members.
 */
package jp.co.bravoro.alligatorxx.modules.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
