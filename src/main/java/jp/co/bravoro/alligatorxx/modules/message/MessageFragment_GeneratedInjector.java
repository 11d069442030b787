/*
 * Declares the method through which a MessageFragment receives its dependencies.
 */
package jp.co.bravoro.alligatorxx.modules.message;

public interface MessageFragment_GeneratedInjector {
  void injectMessageFragment(MessageFragment messageFragment);
}
