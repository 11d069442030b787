/*
 * Holds the application-level graph. The builder supplies an ApplicationModule, or a new one if
 * none is set, and initialize wraps its AppStatus factory in a lazy provider that builds the value
 * at most once.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.common.AppStatusViewModel;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<AppStatus> provideAppStatusProvider;

  private DaggerApplicationComponent(ApplicationModule applicationModuleParam) {
    initialize(applicationModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static ApplicationComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam) {
    this.provideAppStatusProvider = DoubleCheck.provider(ApplicationModule_ProvideAppStatusFactory.create(applicationModuleParam));
  }

  @Override
  public void inject(AppStatusViewModel appStatusViewModel) {
    injectAppStatusViewModel(appStatusViewModel);
  }

  /**
   * Writes no fields and reads no provider; the object is returned exactly as it was passed in.
   */
  private AppStatusViewModel injectAppStatusViewModel(AppStatusViewModel instance) {
    return instance;
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public ApplicationComponent build() {
      // If applicationModule was never called, build falls back to a module made with the
      // no-argument constructor.
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      return new DaggerApplicationComponent(applicationModule);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Rejects null with NullPointerException instead of letting build fall back to the default.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
