/*
 * Creates UserAgent through its no-argument constructor. create returns one shared factory from a
 * lazily loaded holder, while get and newInstance make a new UserAgent on every call.
 */
package jp.co.bravoro.alligatorxx.modules.user_agent;

import dagger.internal.Factory;

public final class UserAgent_Factory implements Factory<UserAgent> {
  @Override
  public UserAgent get() {
    return newInstance();
  }

  public static UserAgent_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserAgent newInstance() {
    return new UserAgent();
  }

  private static final class InstanceHolder {
    private static final UserAgent_Factory INSTANCE = new UserAgent_Factory();
  }
}
