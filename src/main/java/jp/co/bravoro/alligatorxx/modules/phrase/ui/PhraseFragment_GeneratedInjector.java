/*
 * Declares the single hook through which a PhraseFragment receives its injected members.
 */
package jp.co.bravoro.alligatorxx.modules.phrase.ui;

public interface PhraseFragment_GeneratedInjector {
  void injectPhraseFragment(PhraseFragment phraseFragment);
}
