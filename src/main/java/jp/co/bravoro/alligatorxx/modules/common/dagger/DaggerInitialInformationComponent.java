/*
 * Builds the graph for the initial-information screen from one InitialInformationModule.
 * initialize wraps the module's model factory in a lazy provider that builds at most once, and
 * inject writes that cached model into an InitialInformationViewModel. So every view model
 * injected by one component shares one InitialInformationModel, while a new component asks the
 * module again. An ApplicationModule may be passed to the builder, but it is only null-checked.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.initial_information.InitialInformationModel;
import jp.co.bravoro.alligatorxx.modules.initial_information.InitialInformationViewModel;
import jp.co.bravoro.alligatorxx.modules.initial_information.InitialInformationViewModel_MembersInjector;

public final class DaggerInitialInformationComponent implements InitialInformationComponent {
  private Provider<InitialInformationModel> provideInitialInformationModelProvider;

  private DaggerInitialInformationComponent(
      InitialInformationModule initialInformationModuleParam) {
    initialize(initialInformationModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static InitialInformationComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final InitialInformationModule initialInformationModuleParam) {
    // No model is built here; the first get(), made in injectInitialInformationViewModel, builds
    // it.
    this.provideInitialInformationModelProvider = DoubleCheck.provider(InitialInformationModule_ProvideInitialInformationModelFactory.create(initialInformationModuleParam));
  }

  @Override
  public void inject(InitialInformationViewModel initialInformationViewModel) {
    injectInitialInformationViewModel(initialInformationViewModel);
  }

  private InitialInformationViewModel injectInitialInformationViewModel(
      InitialInformationViewModel instance) {
    // Later injections on this component reuse the model built by the first get().
    InitialInformationViewModel_MembersInjector.injectInitialInformationModel(instance, provideInitialInformationModelProvider.get());
    return instance;
  }

  public static final class Builder {
    private InitialInformationModule initialInformationModule;

    private Builder() {
    }

    public InitialInformationComponent build() {
      // Example: builder().build() and create() both end up with a module made by the no-argument
      // constructor.
      if (initialInformationModule == null) {
        this.initialInformationModule = new InitialInformationModule();
      }
      return new DaggerInitialInformationComponent(initialInformationModule);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder applicationModule(ApplicationModule applicationModule) {
      // Still throws NullPointerException on null, even though nothing is stored.
      Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder initialInformationModule(InitialInformationModule initialInformationModule) {
      // Null is rejected here instead of falling back to the default in build.
      this.initialInformationModule = Preconditions.checkNotNull(initialInformationModule);
      return this;
    }
  }
}
