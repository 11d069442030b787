/*
 * Supplies EventBannerAdapter objects: create returns one shared factory, made when InstanceHolder
 * is first loaded, while each get or newInstance call builds a new adapter.
 */
package jp.co.bravoro.alligatorxx.modules.location.event_banner;

import dagger.internal.Factory;

public final class EventBannerAdapter_Factory implements Factory<EventBannerAdapter> {
  @Override
  public EventBannerAdapter get() {
    return newInstance();
  }

  public static EventBannerAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventBannerAdapter newInstance() {
    return new EventBannerAdapter();
  }

  private static final class InstanceHolder {
    private static final EventBannerAdapter_Factory INSTANCE = new EventBannerAdapter_Factory();
  }
}
