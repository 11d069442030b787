/*
 * Supplies AlbumFollowAdapter instances to the injector: create always returns one shared factory
 * held by a lazily loaded nested class, while get and newInstance build a new adapter on every
 * call.
 */
package jp.co.bravoro.alligatorxx.modules.album.follow;

import dagger.internal.Factory;

public final class AlbumFollowAdapter_Factory implements Factory<AlbumFollowAdapter> {
  @Override
  public AlbumFollowAdapter get() {
    return newInstance();
  }

  public static AlbumFollowAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AlbumFollowAdapter newInstance() {
    return new AlbumFollowAdapter();
  }

  private static final class InstanceHolder {
    private static final AlbumFollowAdapter_Factory INSTANCE = new AlbumFollowAdapter_Factory();
  }
}
