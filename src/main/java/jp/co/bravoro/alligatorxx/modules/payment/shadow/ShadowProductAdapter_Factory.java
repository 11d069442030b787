/*
 * Builds ShadowProductAdapter instances with no dependencies; get() returns a new adapter on every
 * call.
 */
package jp.co.bravoro.alligatorxx.modules.payment.shadow;

import dagger.internal.Factory;

public final class ShadowProductAdapter_Factory implements Factory<ShadowProductAdapter> {
  @Override
  public ShadowProductAdapter get() {
    return newInstance();
  }

  public static ShadowProductAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShadowProductAdapter newInstance() {
    return new ShadowProductAdapter();
  }

  /**
   * The shared factory is built only when create() first touches this holder. JVM class
   * initialisation makes sure that happens once.
   */
  private static final class InstanceHolder {
    private static final ShadowProductAdapter_Factory INSTANCE = new ShadowProductAdapter_Factory();
  }
}
