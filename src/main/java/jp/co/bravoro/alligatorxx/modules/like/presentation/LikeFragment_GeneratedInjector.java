/*
 * Declares one injection entry point taking a LikeFragment, for a Dagger component to implement.
 */
package jp.co.bravoro.alligatorxx.modules.like.presentation;

public interface LikeFragment_GeneratedInjector {
  void injectLikeFragment(LikeFragment fragment);
}
