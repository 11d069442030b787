/*
 * Dagger members injector that sets the view model's package-visible initialInformationModel field
 * from a provider. injectMembers asks the provider for a model on each call and writes it through
 * the static helper, which can also be called directly with a ready model.
 */
package jp.co.bravoro.alligatorxx.modules.initial_information;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitialInformationViewModel_MembersInjector implements MembersInjector<InitialInformationViewModel> {
    private final Provider<InitialInformationModel> initialInformationModelProvider;

    public InitialInformationViewModel_MembersInjector(Provider<InitialInformationModel> initialInformationModelProvider) {
        this.initialInformationModelProvider = initialInformationModelProvider;
    }

    public static MembersInjector<InitialInformationViewModel> create(Provider<InitialInformationModel> initialInformationModelProvider) {
        return new InitialInformationViewModel_MembersInjector(initialInformationModelProvider);
    }

    @Override
    public void injectMembers(InitialInformationViewModel instance) {
        // Calls provider.get() on every injection. Whether that returns the same model each time
        // depends on the provider behind it.
        injectInitialInformationModel(instance, initialInformationModelProvider.get());
    }

    public static void injectInitialInformationModel(InitialInformationViewModel instance,
            InitialInformationModel initialInformationModel) {
        // A direct field write, which works because the field is package-private and this class is
        // in the view model's package.
        instance.initialInformationModel = initialInformationModel;
    }
}
