/*
 * Declares the single method through which a VideoLinkFragment receives its injected dependencies.
 */
package jp.co.bravoro.alligatorxx.modules.video_link;

public interface VideoLinkFragment_GeneratedInjector {
  void injectVideoLinkFragment(VideoLinkFragment videoLinkFragment);
}
