/*
 * Supplies ConvertProductDetailsToShadowProductsUseCase, which needs no dependencies, through one
 * shared factory object.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.shadow.domain;

import dagger.internal.Factory;

public final class ConvertProductDetailsToShadowProductsUseCase_Factory implements Factory<ConvertProductDetailsToShadowProductsUseCase> {
  @Override
  public ConvertProductDetailsToShadowProductsUseCase get() {
    return newInstance();
  }

  public static ConvertProductDetailsToShadowProductsUseCase_Factory create() {
    // Every create() call returns the same factory, while each get() on it still constructs a new
    // use case.
    return InstanceHolder.INSTANCE;
  }

  public static ConvertProductDetailsToShadowProductsUseCase newInstance() {
    return new ConvertProductDetailsToShadowProductsUseCase();
  }

  /**
   * The holder class is initialised on first access, so the single factory is created lazily and
   * exactly once under the JVM's class-initialisation rules.
   */
  private static final class InstanceHolder {
    private static final ConvertProductDetailsToShadowProductsUseCase_Factory INSTANCE = new ConvertProductDetailsToShadowProductsUseCase_Factory();
  }
}
