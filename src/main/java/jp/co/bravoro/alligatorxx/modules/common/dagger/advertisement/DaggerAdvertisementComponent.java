/*
 * Implements AdvertisementComponent. The builder takes an optional ApplicationModule, defaulting
 * to a fresh one, and build creates one component instance. That instance holds a single memoising
 * provider of DeprecatedAdvertisementModel, so all three inject methods on the same component give
 * every view model the same model object. Control runs from inject to a private injectX method,
 * then to the members injector setter, then to the provider's get. The first get reaches
 * ApplicationModule through the switching provider, and later gets return the cached result.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.advertisement;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import jp.co.bravoro.alligatorxx.modules.advertisement.AdvertisementViewModel;
import jp.co.bravoro.alligatorxx.modules.advertisement.AdvertisementViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementModel;
import jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementViewModel;
import jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule;
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule_ProvideAdvertisementModelFactory;
import jp.co.bravoro.alligatorxx.modules.advertisement.startup.StartupAdvertisementViewModel;
import jp.co.bravoro.alligatorxx.modules.advertisement.startup.StartupAdvertisementViewModel_MembersInjector;

public final class DaggerAdvertisementComponent {
  private DaggerAdvertisementComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build() when the caller has no module to supply, so a default
   * ApplicationModule is used.
   */
  public static AdvertisementComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Null is rejected here with a NullPointerException, so an explicit null fails at once and
      // is never silently replaced in build.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public AdvertisementComponent build() {
      // A module the caller did not set is created with its no-argument constructor. Each build
      // call yields a new component with its own model cache.
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      return new AdvertisementComponentImpl(applicationModule);
    }
  }

  private static final class AdvertisementComponentImpl implements AdvertisementComponent {
    private final ApplicationModule applicationModule;

    /**
     * Self reference handed to SwitchingProvider so it can read applicationModule.
     */
    private final AdvertisementComponentImpl advertisementComponentImpl = this;

    private Provider<DeprecatedAdvertisementModel> provideAdvertisementModelProvider;

    private AdvertisementComponentImpl(ApplicationModule applicationModuleParam) {
      this.applicationModule = applicationModuleParam;
      initialize(applicationModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationModule applicationModuleParam) {
      // DoubleCheck makes the model get created at most once per component, on first use, and
      // reused after that. The id 0 selects the model case in SwitchingProvider.get.
      this.provideAdvertisementModelProvider = DoubleCheck.provider(new SwitchingProvider<DeprecatedAdvertisementModel>(advertisementComponentImpl, 0));
    }

    @Override
    public void inject(DeprecatedAdvertisementViewModel advertisementViewModel) {
      injectDeprecatedAdvertisementViewModel(advertisementViewModel);
    }

    @Override
    public void inject(AdvertisementViewModel advertisementViewModel) {
      injectAdvertisementViewModel(advertisementViewModel);
    }

    @Override
    public void inject(StartupAdvertisementViewModel startupAdvertisementViewModel) {
      injectStartupAdvertisementViewModel(startupAdvertisementViewModel);
    }

    private DeprecatedAdvertisementViewModel injectDeprecatedAdvertisementViewModel(DeprecatedAdvertisementViewModel instance) {
      // The first injection on a component triggers creation of the model, and every later
      // injection on it receives the same instance.
      DeprecatedAdvertisementViewModel_MembersInjector.injectAdvertisementModel(instance, provideAdvertisementModelProvider.get());
      return instance;
    }

    private AdvertisementViewModel injectAdvertisementViewModel(AdvertisementViewModel instance) {
      AdvertisementViewModel_MembersInjector.injectAdvertisementModel(instance, provideAdvertisementModelProvider.get());
      return instance;
    }

    private StartupAdvertisementViewModel injectStartupAdvertisementViewModel(StartupAdvertisementViewModel instance) {
      StartupAdvertisementViewModel_MembersInjector.injectAdvertisementModel(instance, provideAdvertisementModelProvider.get());
      return instance;
    }

    /**
     * Maps an integer id to the factory call for one binding. Only id 0 is handled, and any other
     * id throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AdvertisementComponentImpl advertisementComponentImpl;

      private final int id;

      SwitchingProvider(AdvertisementComponentImpl advertisementComponentImpl, int id) {
        this.advertisementComponentImpl = advertisementComponentImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementModel 
          // Goes through the static factory method, which also rejects a null result from the
          // module.
          return (T) ApplicationModule_ProvideAdvertisementModelFactory.provideAdvertisementModel(advertisementComponentImpl.applicationModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
