/*
 * Declares the entry point that injects a DomesticPopularUserFragment's members.
 */
package jp.co.bravoro.alligatorxx.modules.popular.domestic;

public interface DomesticPopularUserFragment_GeneratedInjector {
  void injectDomesticPopularUserFragment(DomesticPopularUserFragment domesticPopularUserFragment);
}
