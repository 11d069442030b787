/*
 * Builds the component that injects an InitialInformationModel into InitialInformationViewModel.
 * Builder accepts an optional InitialInformationModule and creates a new one if none was given.
 * The component wraps a SwitchingProvider with id 0 in DoubleCheck, so the module's provide method
 * runs at most once per component. Each inject call passes that same cached model into the view
 * model through its members injector.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.initial_infomation;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule;
import jp.co.bravoro.alligatorxx.modules.initial_information.InitialInformationModel;
import jp.co.bravoro.alligatorxx.modules.initial_information.InitialInformationViewModel;
import jp.co.bravoro.alligatorxx.modules.initial_information.InitialInformationViewModel_MembersInjector;

public final class DaggerInitialInformationComponent {
  private DaggerInitialInformationComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static InitialInformationComponent create() {
    return new Builder().build();
  }

  private static final class InitialInformationComponentImpl implements InitialInformationComponent {
    /**
     * Passed to the SwitchingProvider so get can reach the module field.
     */
    private final InitialInformationComponentImpl initialInformationComponentImpl = this;

    private Provider<InitialInformationModel> provideInitialInformationModelProvider;

    private InitialInformationModule initialInformationModule;

    private InitialInformationComponentImpl(
        InitialInformationModule initialInformationModuleParam) {
      this.initialInformationModule = initialInformationModuleParam;
      // Providers are only wrapped here; the module method is not called until the first inject.
      initialize(initialInformationModuleParam);

    }

    private void initialize(final InitialInformationModule initialInformationModuleParam) {
      // Because of DoubleCheck, two view models injected by the same component receive the same
      // model object, while a second component calls the module again.
      this.provideInitialInformationModelProvider = DoubleCheck.provider(new SwitchingProvider<InitialInformationModel>(initialInformationComponentImpl, 0));
    }

    @Override
    public void inject(InitialInformationViewModel initialInformationViewModel) {
      injectInitialInformationViewModel(initialInformationViewModel);
    }

    private InitialInformationViewModel injectInitialInformationViewModel(
        InitialInformationViewModel instance) {
      InitialInformationViewModel_MembersInjector.injectInitialInformationModel(instance, provideInitialInformationModelProvider.get());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final InitialInformationComponentImpl initialInformationComponentImpl;

      private final int id;

      SwitchingProvider(InitialInformationComponentImpl initialInformationComponentImpl, int id) {
        this.initialInformationComponentImpl = initialInformationComponentImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Only id 0 exists; any other id throws AssertionError.
        switch (id) {
          case 0: // jp.co.bravoro.alligatorxx.modules.initial_information.InitialInformationModel 
          return (T) InitialInformationModule_ProvideInitialInformationModelFactory.provideInitialInformationModel(initialInformationComponentImpl.initialInformationModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }

  public static final class Builder {
    private InitialInformationModule initialInformationModule;

    private Builder() {
    }

    /**
     * Only null-checks the argument and discards it: the ApplicationModule is not stored and has
     * no effect on build, though passing null still throws.
     */
    @Deprecated
    public Builder applicationModule(ApplicationModule applicationModule) {
      Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder initialInformationModule(InitialInformationModule initialInformationModule) {
      this.initialInformationModule = Preconditions.checkNotNull(initialInformationModule);
      return this;
    }

    /**
     * Creates a default module when none was set; each call returns a new component with its own
     * cache.
     */
    public InitialInformationComponent build() {
      if (initialInformationModule == null) {
        this.initialInformationModule = new InitialInformationModule();
      }
      return new InitialInformationComponentImpl(initialInformationModule);
    }
  }
}
