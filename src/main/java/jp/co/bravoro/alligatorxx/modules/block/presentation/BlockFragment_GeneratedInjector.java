/*
 * Declares the single entry point that fills a BlockFragment's injected dependencies.
 */
package jp.co.bravoro.alligatorxx.modules.block.presentation;

public interface BlockFragment_GeneratedInjector {
  void injectBlockFragment(BlockFragment blockFragment);
}
