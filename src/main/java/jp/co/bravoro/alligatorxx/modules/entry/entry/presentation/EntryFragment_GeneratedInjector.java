/*
 * Declares the single method through which an EntryFragment receives its injected members.
 */
package jp.co.bravoro.alligatorxx.modules.entry.entry.presentation;

public interface EntryFragment_GeneratedInjector {
  void injectEntryFragment(EntryFragment entryFragment);
}
