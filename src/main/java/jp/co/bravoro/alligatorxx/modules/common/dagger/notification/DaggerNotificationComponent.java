/*
 * Assembles the notification object graph. A Builder collects or defaults an ApplicationModule and
 * a NotificationModule, and build() hands them to NotificationComponentImpl. That implementation
 * wraps two SwitchingProviders in DoubleCheck, so the Database and the NotificationRepository are
 * each created at most once per component, on first use. The inject methods then set the Database
 * on a NotificationRepository and the NotificationRepository on a NotificationManager, pulling
 * both from those cached providers.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.notification;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule;
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule_ProvideDatabaseFactory;
import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.notification.NotificationRepository;
import jp.co.bravoro.alligatorxx.modules.notification.NotificationRepository_MembersInjector;
import jp.co.bravoro.alligatorxx.notification.NotificationManager;
import jp.co.bravoro.alligatorxx.notification.NotificationManager_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerNotificationComponent {
  private DaggerNotificationComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  // Same as builder().build() with no modules set, so both modules are constructed with their
  // defaults.
  public static NotificationComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private NotificationModule notificationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Passing null fails immediately here, rather than being quietly replaced by a default later
      // in build().
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder notificationModule(NotificationModule notificationModule) {
      this.notificationModule = Preconditions.checkNotNull(notificationModule);
      return this;
    }

    public NotificationComponent build() {
      // Any module not supplied is created with its no-argument constructor, and a module set on
      // the builder takes its place.
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      return new NotificationComponentImpl(applicationModule, notificationModule);
    }
  }

  private static final class NotificationComponentImpl implements NotificationComponent {
    private final ApplicationModule applicationModule;

    private final NotificationModule notificationModule;

    /**
     * This self-reference is handed to each SwitchingProvider so the provider can reach this
     * component's module fields.
     */
    private final NotificationComponentImpl notificationComponentImpl = this;

    private Provider<Database> provideDatabaseProvider;

    private Provider<NotificationRepository> provideNotificationRepositoryProvider;

    private NotificationComponentImpl(ApplicationModule applicationModuleParam,
        NotificationModule notificationModuleParam) {
      this.applicationModule = applicationModuleParam;
      this.notificationModule = notificationModuleParam;
      initialize(applicationModuleParam, notificationModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationModule applicationModuleParam,
        final NotificationModule notificationModuleParam) {
      // Each DoubleCheck wrapper calls its SwitchingProvider only on the first get() and caches
      // the result, giving one Database and one repository per component instance.
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Database>(notificationComponentImpl, 0));
      this.provideNotificationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NotificationRepository>(notificationComponentImpl, 1));

    }

    @Override
    public void inject(NotificationRepository notificationRepository) {
      injectNotificationRepository(notificationRepository);
    }

    @Override
    public void inject(NotificationManager notificationManager) {
      injectNotificationManager(notificationManager);
    }

    private NotificationRepository injectNotificationRepository(
        NotificationRepository instance) {
      // Every repository injected by this component receives the same cached Database object.
      NotificationRepository_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
      return instance;
    }

    private NotificationManager injectNotificationManager(NotificationManager instance) {
      NotificationManager_MembersInjector.injectNotificationRepository(instance, provideNotificationRepositoryProvider.get());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final NotificationComponentImpl notificationComponentImpl;

      private final int id;

      SwitchingProvider(NotificationComponentImpl notificationComponentImpl, int id) {
        this.notificationComponentImpl = notificationComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The id given in initialize() selects the module method: 0 yields the Database from
        // ApplicationModule and 1 the NotificationRepository from NotificationModule, while any
        // other id throws AssertionError.
        switch (id) {
          case 0: // jp.co.bravoro.alligatorxx.modules.database.Database 
          return (T) ApplicationModule_ProvideDatabaseFactory.provideDatabase(notificationComponentImpl.applicationModule);

          case 1: // jp.co.bravoro.alligatorxx.modules.notification.NotificationRepository 
          return (T) NotificationModule_ProvideNotificationRepositoryFactory.provideNotificationRepository(notificationComponentImpl.notificationModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
