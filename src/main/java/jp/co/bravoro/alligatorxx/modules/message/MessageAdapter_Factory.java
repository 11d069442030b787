/*
 * Dagger factory for MessageAdapter. create() returns one shared factory instance, and get() and
 * newInstance() construct a new adapter each time.
 */
package jp.co.bravoro.alligatorxx.modules.message;

import dagger.internal.Factory;

public final class MessageAdapter_Factory implements Factory<MessageAdapter> {
  @Override
  public MessageAdapter get() {
    return newInstance();
  }

  public static MessageAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageAdapter newInstance() {
    return new MessageAdapter();
  }

  private static final class InstanceHolder {
    private static final MessageAdapter_Factory INSTANCE = new MessageAdapter_Factory();
  }
}
