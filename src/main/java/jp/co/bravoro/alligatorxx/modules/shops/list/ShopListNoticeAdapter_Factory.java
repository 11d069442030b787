/*
 * Supplies ShopListNoticeAdapter objects: create always returns one shared factory, held in a
 * nested class that is initialized on first use, while get builds a new adapter on every call.
 */
package jp.co.bravoro.alligatorxx.modules.shops.list;

import dagger.internal.Factory;

public final class ShopListNoticeAdapter_Factory implements Factory<ShopListNoticeAdapter> {
  @Override
  public ShopListNoticeAdapter get() {
    return newInstance();
  }

  public static ShopListNoticeAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShopListNoticeAdapter newInstance() {
    return new ShopListNoticeAdapter();
  }

  private static final class InstanceHolder {
    private static final ShopListNoticeAdapter_Factory INSTANCE = new ShopListNoticeAdapter_Factory();
  }
}
