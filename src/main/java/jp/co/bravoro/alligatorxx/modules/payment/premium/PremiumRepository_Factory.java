/*
 * Dagger factory for PremiumRepository, which takes no dependencies, so one shared factory object
 * serves all callers while each get still builds a new repository.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium;

import dagger.internal.Factory;

public final class PremiumRepository_Factory implements Factory<PremiumRepository> {
  @Override
  public PremiumRepository get() {
    return newInstance();
  }

  public static PremiumRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PremiumRepository newInstance() {
    return new PremiumRepository();
  }

  /**
   * The holder defers creating the shared factory until create first touches it, using the JVM's
   * lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final PremiumRepository_Factory INSTANCE = new PremiumRepository_Factory();
  }
}
