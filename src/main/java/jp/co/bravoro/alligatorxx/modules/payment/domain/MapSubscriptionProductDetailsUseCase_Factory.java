/*
 * Produces MapSubscriptionProductDetailsUseCase objects without dependencies; create always
 * returns the same factory, while get builds a new use case on each call.
 */
package jp.co.bravoro.alligatorxx.modules.payment.domain;

import dagger.internal.Factory;

public final class MapSubscriptionProductDetailsUseCase_Factory implements Factory<MapSubscriptionProductDetailsUseCase> {
  @Override
  public MapSubscriptionProductDetailsUseCase get() {
    return newInstance();
  }

  public static MapSubscriptionProductDetailsUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MapSubscriptionProductDetailsUseCase newInstance() {
    return new MapSubscriptionProductDetailsUseCase();
  }

  /**
   * INSTANCE is created on first access to this nested class, which happens only inside create, so
   * merely loading the outer factory builds nothing.
   */
  private static final class InstanceHolder {
    private static final MapSubscriptionProductDetailsUseCase_Factory INSTANCE = new MapSubscriptionProductDetailsUseCase_Factory();
  }
}
