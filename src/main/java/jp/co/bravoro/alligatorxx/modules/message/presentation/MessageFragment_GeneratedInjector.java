/*
 * One method through which the fragment's injected members are filled in.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation;

// MessageFragment에 의존성을 주입
public interface MessageFragment_GeneratedInjector {
  void injectMessageFragment(MessageFragment messageFragment);

}
