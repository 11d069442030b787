/*
 * Registers BreedingViewModel with Hilt's view model lookup through two Dagger modules that use
 * the same lazy class key. BindsModule binds the view model into the map of ViewModel bindings,
 * and KeyModule adds a key-set entry for the same class whose value is always true.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.breeding.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BreedingViewModel_HiltModules {
    /**
     * The private constructor keeps this holder from being instantiated; it only groups the two
     * nested modules.
     */
    private BreedingViewModel_HiltModules() {
    }

    @Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(BreedingViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(BreedingViewModel vm);
    }

    @Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(BreedingViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }
}
