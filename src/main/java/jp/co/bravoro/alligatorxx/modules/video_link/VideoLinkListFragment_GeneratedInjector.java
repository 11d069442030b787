/*
 * Declares the single method through which a VideoLinkListFragment receives its injected
 * dependencies.
 */
package jp.co.bravoro.alligatorxx.modules.video_link;

public interface VideoLinkListFragment_GeneratedInjector {
  void injectVideoLinkListFragment(VideoLinkListFragment videoLinkListFragment);
}
