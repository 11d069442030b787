/*
 * Hands out MapConsumptionProductDetailsUseCase objects that need no dependencies, using one
 * shared factory and a fresh use case per get call.
 */
package jp.co.bravoro.alligatorxx.modules.payment.domain;

import dagger.internal.Factory;

public final class MapConsumptionProductDetailsUseCase_Factory implements Factory<MapConsumptionProductDetailsUseCase> {
  @Override
  public MapConsumptionProductDetailsUseCase get() {
    return newInstance();
  }

  public static MapConsumptionProductDetailsUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MapConsumptionProductDetailsUseCase newInstance() {
    return new MapConsumptionProductDetailsUseCase();
  }

  /**
   * The holder class is initialised only when create first reads INSTANCE, and JVM class
   * initialisation runs once, so the single factory is created lazily.
   */
  private static final class InstanceHolder {
    private static final MapConsumptionProductDetailsUseCase_Factory INSTANCE = new MapConsumptionProductDetailsUseCase_Factory();
  }
}
