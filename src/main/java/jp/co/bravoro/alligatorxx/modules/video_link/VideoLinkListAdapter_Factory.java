/*
 * Supplies VideoLinkListAdapter instances: create returns one shared factory, built on first use
 * through a holder class, and both get and newInstance build a new adapter with its no-argument
 * constructor each time they are called.
 */
package jp.co.bravoro.alligatorxx.modules.video_link;

import dagger.internal.Factory;

public final class VideoLinkListAdapter_Factory implements Factory<VideoLinkListAdapter> {
  @Override
  public VideoLinkListAdapter get() {
    return newInstance();
  }

  public static VideoLinkListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoLinkListAdapter newInstance() {
    return new VideoLinkListAdapter();
  }

  private static final class InstanceHolder {
    private static final VideoLinkListAdapter_Factory INSTANCE = new VideoLinkListAdapter_Factory();
  }
}
