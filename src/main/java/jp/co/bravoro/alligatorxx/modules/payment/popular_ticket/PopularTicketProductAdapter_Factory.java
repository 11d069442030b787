/*
 * Supplies PopularTicketProductAdapter instances for dependency injection. get and newInstance
 * build a fresh adapter on each call, while create hands out one shared factory held in a nested
 * holder class and created on first access.
 */
package jp.co.bravoro.alligatorxx.modules.payment.popular_ticket;

import dagger.internal.Factory;

public final class PopularTicketProductAdapter_Factory implements Factory<PopularTicketProductAdapter> {
  @Override
  public PopularTicketProductAdapter get() {
    return newInstance();
  }

  public static PopularTicketProductAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PopularTicketProductAdapter newInstance() {
    return new PopularTicketProductAdapter();
  }

  private static final class InstanceHolder {
    private static final PopularTicketProductAdapter_Factory INSTANCE = new PopularTicketProductAdapter_Factory();
  }
}
