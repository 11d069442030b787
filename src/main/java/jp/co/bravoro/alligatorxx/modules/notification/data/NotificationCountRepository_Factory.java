/*
 * Creates NotificationCountRepository objects through the no-argument constructor. With no
 * dependencies the factory needs no state, so create() returns one shared instance kept in a
 * lazily initialized holder class.
 */
package jp.co.bravoro.alligatorxx.modules.notification.data;

import dagger.internal.Factory;

public final class NotificationCountRepository_Factory implements Factory<NotificationCountRepository> {
  @Override
  public NotificationCountRepository get() {
    // Each get() constructs a new repository object.
    return newInstance();
  }

  public static NotificationCountRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationCountRepository newInstance() {
    return new NotificationCountRepository();
  }

  private static final class InstanceHolder {
    private static final NotificationCountRepository_Factory INSTANCE = new NotificationCountRepository_Factory();
  }
}
