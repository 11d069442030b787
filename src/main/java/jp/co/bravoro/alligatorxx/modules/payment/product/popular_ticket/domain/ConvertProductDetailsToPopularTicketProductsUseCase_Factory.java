/*
 * Creates ConvertProductDetailsToPopularTicketProductsUseCase objects, which take no dependencies.
 * The factory itself is one shared instance created lazily, and each get() builds a new use case.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.domain;

import dagger.internal.Factory;

public final class ConvertProductDetailsToPopularTicketProductsUseCase_Factory implements Factory<ConvertProductDetailsToPopularTicketProductsUseCase> {
  @Override
  public ConvertProductDetailsToPopularTicketProductsUseCase get() {
    return newInstance();
  }

  public static ConvertProductDetailsToPopularTicketProductsUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConvertProductDetailsToPopularTicketProductsUseCase newInstance() {
    return new ConvertProductDetailsToPopularTicketProductsUseCase();
  }

  /**
   * With the holder-class idiom, INSTANCE is created on the first call to create(), and the JVM's
   * class initialization makes that creation thread safe.
   */
  private static final class InstanceHolder {
    private static final ConvertProductDetailsToPopularTicketProductsUseCase_Factory INSTANCE = new ConvertProductDetailsToPopularTicketProductsUseCase_Factory();
  }
}
