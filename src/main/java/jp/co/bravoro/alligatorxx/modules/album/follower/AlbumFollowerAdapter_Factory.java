/*
 * Supplies AlbumFollowerAdapter instances for injection: create returns one shared factory kept in
 * a lazily loaded holder class, and get builds a new adapter on every call through newInstance.
 */
package jp.co.bravoro.alligatorxx.modules.album.follower;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlbumFollowerAdapter_Factory implements Factory<AlbumFollowerAdapter> {
  @Override
  public AlbumFollowerAdapter get() {
    return newInstance();
  }

  public static AlbumFollowerAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AlbumFollowerAdapter newInstance() {
    return new AlbumFollowerAdapter();
  }

  // The JVM initializes this holder class on first use, which gives a single factory without
  // explicit locking.
  private static final class InstanceHolder {
    private static final AlbumFollowerAdapter_Factory INSTANCE = new AlbumFollowerAdapter_Factory();
  }
}
