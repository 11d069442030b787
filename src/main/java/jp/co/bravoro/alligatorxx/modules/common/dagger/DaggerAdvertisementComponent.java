/*
 * Implements AdvertisementComponent by filling the advertisement model field of the two view model
 * types it accepts. Each inject call asks ApplicationModule for the model again through the static
 * factory method, with no caching here, because that binding is unscoped. The module is fixed when
 * Builder.build() runs and defaults to a new ApplicationModule when none is given.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.advertisement.AdvertisementViewModel;
import jp.co.bravoro.alligatorxx.modules.advertisement.AdvertisementViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.advertisement.startup.StartupAdvertisementViewModel;
import jp.co.bravoro.alligatorxx.modules.advertisement.startup.StartupAdvertisementViewModel_MembersInjector;

public final class DaggerAdvertisementComponent implements AdvertisementComponent {
  private final ApplicationModule applicationModule;

  /**
   * The constructor is private, so instances come only from Builder.build() or create().
   */
  private DaggerAdvertisementComponent(ApplicationModule applicationModuleParam) {
    this.applicationModule = applicationModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build(), using a default ApplicationModule.
   */
  public static AdvertisementComponent create() {
    return new Builder().build();
  }

  @Override
  public void inject(AdvertisementViewModel advertisementViewModel) {
    injectAdvertisementViewModel(advertisementViewModel);
  }

  @Override
  public void inject(StartupAdvertisementViewModel startupAdvertisementViewModel) {
    injectStartupAdvertisementViewModel(startupAdvertisementViewModel);
  }

  private AdvertisementViewModel injectAdvertisementViewModel(
      AdvertisementViewModel instance) {
    // The provision method throws NullPointerException if the module returns null, before the
    // field is touched.
    AdvertisementViewModel_MembersInjector.injectAdvertisementModel(instance, ApplicationModule_ProvideAdvertisementModelFactory.provideAdvertisementModel(applicationModule));
    return instance;
  }

  private StartupAdvertisementViewModel injectStartupAdvertisementViewModel(
      StartupAdvertisementViewModel instance) {
    StartupAdvertisementViewModel_MembersInjector.injectAdvertisementModel(instance, ApplicationModule_ProvideAdvertisementModelFactory.provideAdvertisementModel(applicationModule));
    return instance;
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Null is rejected here at once, so build() substitutes a default module only when this
      // setter was never called.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public AdvertisementComponent build() {
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      return new DaggerAdvertisementComponent(applicationModule);
    }
  }
}
