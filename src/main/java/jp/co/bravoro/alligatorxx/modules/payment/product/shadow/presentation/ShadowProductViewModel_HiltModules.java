/*
 * Registers ShadowProductViewModel with Hilt's view model lookup through two Dagger modules: one
 * binds the class into the map of view models, and the other adds its class key to the set of keys
 * that Hilt treats as injectable view models.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.shadow.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShadowProductViewModel_HiltModules {
    private ShadowProductViewModel_HiltModules() {}

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {}

        @Binds
        @IntoMap
        @LazyClassKey(ShadowProductViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(ShadowProductViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {}

        /**
         * The key set entry marks this class as a Hilt view model; the boolean value itself
         * carries no meaning beyond that mark.
         */
        @Provides
        @IntoMap
        @LazyClassKey(ShadowProductViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }
}
