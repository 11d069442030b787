/*
 * Creates VideoLinkCountRepository objects through its no-argument constructor. The factory itself
 * holds no state, so create() returns one shared factory instance.
 */
package jp.co.bravoro.alligatorxx.modules.video_link;

import dagger.internal.Factory;

public final class VideoLinkCountRepository_Factory implements Factory<VideoLinkCountRepository> {
  @Override
  public VideoLinkCountRepository get() {
    return newInstance();
  }

  public static VideoLinkCountRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoLinkCountRepository newInstance() {
    return new VideoLinkCountRepository();
  }

  /**
   * Holder idiom: the shared factory is built on first access to create(), and the JVM's class
   * initialisation makes this thread-safe.
   */
  private static final class InstanceHolder {
    private static final VideoLinkCountRepository_Factory INSTANCE = new VideoLinkCountRepository_Factory();
  }
}
