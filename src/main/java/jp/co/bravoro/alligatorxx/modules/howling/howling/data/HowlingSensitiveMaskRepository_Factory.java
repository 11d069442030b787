/*
 * Builds HowlingRepository instances with no dependencies for the dependency injector. create()
 * always returns the one factory in the holder class, which is made on first use, while get() and
 * newInstance() each build a new repository.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.data;

import dagger.internal.Factory;

public final class HowlingSensitiveMaskRepository_Factory implements Factory<HowlingSensitiveMaskRepository> {
  @Override
  public HowlingSensitiveMaskRepository get() {
    return newInstance();
  }

  public static HowlingSensitiveMaskRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HowlingSensitiveMaskRepository newInstance() {
    return new HowlingSensitiveMaskRepository();
  }

  private static final class InstanceHolder {
    private static final HowlingSensitiveMaskRepository_Factory INSTANCE = new HowlingSensitiveMaskRepository_Factory();
  }
}
