/*
 * Dagger factory for ApplicationModule's Notification binding; get() calls the module method on
 * every call and keeps no result.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.common.Notification;

public final class ApplicationModule_ProvideNotificationFactory implements Factory<Notification> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideNotificationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Notification get() {
    return provideNotification(module);
  }

  public static ApplicationModule_ProvideNotificationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideNotificationFactory(module);
  }

  public static Notification provideNotification(ApplicationModule instance) {
    // checkNotNullFromProvides throws NullPointerException if provideNotification() returns null,
    // so a null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideNotification());
  }
}
