/*
 * Creates ConvertProductDetailsToPremiumProductsUseCase objects; the use case takes no constructor
 * arguments, so the factory holds no state.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.premium.domain;

import dagger.internal.Factory;

public final class ConvertProductDetailsToPremiumProductsUseCase_Factory implements Factory<ConvertProductDetailsToPremiumProductsUseCase> {
  @Override
  public ConvertProductDetailsToPremiumProductsUseCase get() {
    return newInstance();
  }

  public static ConvertProductDetailsToPremiumProductsUseCase_Factory create() {
    // create() returns one shared factory: the JVM initialises the nested holder class on its
    // first access, so INSTANCE is built lazily and only once, even when the first calls arrive
    // concurrently.
    return InstanceHolder.INSTANCE;
  }

  public static ConvertProductDetailsToPremiumProductsUseCase newInstance() {
    return new ConvertProductDetailsToPremiumProductsUseCase();
  }

  private static final class InstanceHolder {
    private static final ConvertProductDetailsToPremiumProductsUseCase_Factory INSTANCE = new ConvertProductDetailsToPremiumProductsUseCase_Factory();
  }
}
