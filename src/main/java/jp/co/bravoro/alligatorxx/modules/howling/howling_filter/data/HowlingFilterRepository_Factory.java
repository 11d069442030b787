/*
 * Creates a new HowlingFilterRepository with its no-argument constructor on every get or
 * newInstance call; only the factory object is shared.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_filter.data;

import dagger.internal.Factory;

public final class HowlingFilterRepository_Factory implements Factory<HowlingFilterRepository> {
  @Override
  public HowlingFilterRepository get() {
    return newInstance();
  }

  public static HowlingFilterRepository_Factory create() {
    // The holder class delays creating the single factory until create is first called.
    return InstanceHolder.INSTANCE;
  }

  public static HowlingFilterRepository newInstance() {
    return new HowlingFilterRepository();
  }

  private static final class InstanceHolder {
    private static final HowlingFilterRepository_Factory INSTANCE = new HowlingFilterRepository_Factory();
  }
}
