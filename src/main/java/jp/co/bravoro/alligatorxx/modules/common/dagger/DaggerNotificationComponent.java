/*
 * Builds a Dagger object graph that fills the injectable fields of NotificationRepository and
 * NotificationManager. A Builder gathers ApplicationModule and NotificationModule, defaulting any
 * left unset, and the private constructor wires two lazily created, cached providers from them.
 * Each inject call hands its argument to a members injector together with the matching provider's
 * value, so every object injected through one component shares the same Database and the same
 * NotificationRepository.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.notification.NotificationRepository;
import jp.co.bravoro.alligatorxx.modules.notification.NotificationRepository_MembersInjector;
import jp.co.bravoro.alligatorxx.notification.NotificationManager;
import jp.co.bravoro.alligatorxx.notification.NotificationManager_MembersInjector;

public final class DaggerNotificationComponent implements NotificationComponent {
  /**
   * Wrapped by DoubleCheck, so ApplicationModule is asked for the Database on the first get()
   * only, and later calls return that same object for this component.
   */
  private Provider<Database> provideDatabaseProvider;

  private Provider<NotificationRepository> provideNotificationRepositoryProvider;

  private DaggerNotificationComponent(ApplicationModule applicationModuleParam,
      NotificationModule notificationModuleParam) {

    initialize(applicationModuleParam, notificationModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static NotificationComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam,
      final NotificationModule notificationModuleParam) {
    // Neither provider touches its module here; each factory runs on the first injection that
    // needs it.
    this.provideDatabaseProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideDatabaseFactory.create(applicationModuleParam));
    this.provideNotificationRepositoryProvider =
        DoubleCheck.provider(
            NotificationModule_ProvideNotificationRepositoryFactory.create(
                notificationModuleParam));
  }
  @Override
  public void inject(NotificationRepository repository) {
    injectNotificationRepository(repository);
  }

  @Override
  public void inject(NotificationManager manager) {
    injectNotificationManager(manager);
  }

  private NotificationRepository injectNotificationRepository(NotificationRepository instance) {
    NotificationRepository_MembersInjector.injectDatabase(
        instance, provideDatabaseProvider.get());
    return instance;
  }

  private NotificationManager injectNotificationManager(NotificationManager instance) {
    NotificationManager_MembersInjector.injectNotificationRepository(
        instance, provideNotificationRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private NotificationModule notificationModule;

    private Builder() {}

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null module is
      // refused here rather than quietly replaced by the default in build().
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder notificationModule(NotificationModule notificationModule) {
      this.notificationModule = Preconditions.checkNotNull(notificationModule);
      return this;
    }

    /**
     * Modules left unset fall back to their no-argument constructors, so builder().build() and
     * create() give the same wiring.
     */
    public NotificationComponent build() {
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      return new DaggerNotificationComponent(applicationModule, notificationModule);
    }
  }
}
