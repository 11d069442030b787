/*
 * Creates CallingTimer objects through the no-argument constructor. create() returns one shared
 * factory, while each get() produces a new timer.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation;

import dagger.internal.Factory;

public final class CallingTimer_Factory implements Factory<CallingTimer> {
  @Override
  public CallingTimer get() {
    return newInstance();
  }

  public static CallingTimer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CallingTimer newInstance() {
    return new CallingTimer();
  }

  /**
   * INSTANCE is built only when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final CallingTimer_Factory INSTANCE = new CallingTimer_Factory();
  }
}
