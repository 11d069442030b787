/*
 * Supplies ShopListAdapter instances for Dagger: create returns one shared factory, and each get
 * builds a new adapter with no arguments.
 */
package jp.co.bravoro.alligatorxx.modules.shops.list;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopListAdapter_Factory implements Factory<ShopListAdapter> {
  @Override
  public ShopListAdapter get() {
    return newInstance();
  }

  public static ShopListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShopListAdapter newInstance() {
    return new ShopListAdapter();
  }

  // Loaded lazily by the JVM on the first create call, which builds the shared factory then.
  private static final class InstanceHolder {
    private static final ShopListAdapter_Factory INSTANCE = new ShopListAdapter_Factory();
  }
}
