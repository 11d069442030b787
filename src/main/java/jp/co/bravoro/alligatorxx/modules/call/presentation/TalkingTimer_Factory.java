/*
 * Creates TalkingTimer objects through the no-argument constructor. create() returns one shared
 * factory, while each get() yields a new timer.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation;

import dagger.internal.Factory;

public final class TalkingTimer_Factory implements Factory<TalkingTimer> {
  @Override
  public TalkingTimer get() {
    return newInstance();
  }

  public static TalkingTimer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TalkingTimer newInstance() {
    return new TalkingTimer();
  }

  /**
   * INSTANCE is built only when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final TalkingTimer_Factory INSTANCE = new TalkingTimer_Factory();
  }
}
