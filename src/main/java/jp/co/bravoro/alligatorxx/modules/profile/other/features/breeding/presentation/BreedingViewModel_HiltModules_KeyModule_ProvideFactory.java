/*
 * Supplies, as a Dagger Factory, the boolean that KeyModule.provide returns for
 * BreedingViewModel's key-set entry, which is always true.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.breeding.presentation;

import dagger.internal.Factory;

public final class BreedingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static BreedingViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return BreedingViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * The nested holder builds the single shared factory on the first create() call, and JVM class
     * initialization makes that creation happen once.
     */
    private static final class InstanceHolder {
        private static final BreedingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BreedingViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
