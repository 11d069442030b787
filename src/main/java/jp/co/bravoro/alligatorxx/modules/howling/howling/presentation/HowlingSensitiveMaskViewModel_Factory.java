/*
 * Supplies HowlingSensitiveMaskViewModel instances to dependency injection through its no-argument
 * constructor, sharing one stateless factory object among all callers.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.presentation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HowlingSensitiveMaskViewModel_Factory implements Factory<HowlingSensitiveMaskViewModel> {
  @Override
  public HowlingSensitiveMaskViewModel get() {
    return newInstance();
  }

  // Returns the same holder-initialized instance on every call, since the factory keeps no state.
  public static HowlingSensitiveMaskViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // A new view model is constructed on each call; no dependencies are needed.
  public static HowlingSensitiveMaskViewModel newInstance() {
    return new HowlingSensitiveMaskViewModel();
  }

  private static final class InstanceHolder {
    private static final HowlingSensitiveMaskViewModel_Factory INSTANCE = new HowlingSensitiveMaskViewModel_Factory();
  }
}
