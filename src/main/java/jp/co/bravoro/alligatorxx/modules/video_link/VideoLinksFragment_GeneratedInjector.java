/*
 * Declares a single entry point that injects dependencies into a given VideoLinksFragment.
 */
package jp.co.bravoro.alligatorxx.modules.video_link;

public interface VideoLinksFragment_GeneratedInjector {
  void injectVideoLinksFragment(VideoLinksFragment videoLinksFragment);
}
