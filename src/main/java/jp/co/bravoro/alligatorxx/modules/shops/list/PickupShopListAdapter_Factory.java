/*
 * Supplies PickupShopListAdapter instances for Dagger: create hands back one shared factory, and
 * each get builds a fresh adapter through the no-argument constructor.
 */
package jp.co.bravoro.alligatorxx.modules.shops.list;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PickupShopListAdapter_Factory implements Factory<PickupShopListAdapter> {
  @Override
  public PickupShopListAdapter get() {
    return newInstance();
  }

  public static PickupShopListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PickupShopListAdapter newInstance() {
    return new PickupShopListAdapter();
  }

  // The JVM initialises this holder only on first access, so the shared factory is built when
  // create is first called.
  private static final class InstanceHolder {
    private static final PickupShopListAdapter_Factory INSTANCE = new PickupShopListAdapter_Factory();
  }
}
