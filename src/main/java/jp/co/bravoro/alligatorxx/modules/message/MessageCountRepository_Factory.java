/*
 * Creates MessageCountRepository through its no-argument constructor, and because the factory
 * holds no state, create() hands out one shared factory instance.
 */
package jp.co.bravoro.alligatorxx.modules.message;

import dagger.internal.Factory;

public final class MessageCountRepository_Factory implements Factory<MessageCountRepository> {
  @Override
  public MessageCountRepository get() {
    return newInstance();
  }

  public static MessageCountRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageCountRepository newInstance() {
    return new MessageCountRepository();
  }

  /**
   * The holder class defers creating INSTANCE until create() first touches it, and JVM class
   * initialization runs that creation once across threads.
   */
  private static final class InstanceHolder {
    private static final MessageCountRepository_Factory INSTANCE = new MessageCountRepository_Factory();
  }
}
