/*
 * Creates ShopWarningMaskViewModel, which takes no dependencies, through one shared factory that
 * has no state.
 */
package jp.co.bravoro.alligatorxx.modules.shops;

import dagger.internal.Factory;

public final class ShopWarningMaskViewModel_Factory implements Factory<ShopWarningMaskViewModel> {
  @Override
  public ShopWarningMaskViewModel get() {
    return newInstance();
  }

  public static ShopWarningMaskViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShopWarningMaskViewModel newInstance() {
    return new ShopWarningMaskViewModel();
  }

  /**
   * The holder class is initialised only when create first reads INSTANCE. JVM class
   * initialisation therefore builds the single factory lazily and thread-safely.
   */
  private static final class InstanceHolder {
    private static final ShopWarningMaskViewModel_Factory INSTANCE = new ShopWarningMaskViewModel_Factory();
  }
}
