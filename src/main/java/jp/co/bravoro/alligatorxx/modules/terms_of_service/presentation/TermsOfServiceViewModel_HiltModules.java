/*
 * Registers TermsOfServiceViewModel with Hilt's view-model map. BindsModule maps the
 * TermsOfServiceViewModel class key to the injected instance, exposed as a ViewModel. KeyModule
 * puts the same lazily resolved class key into the key set with the value true. The private
 * constructors keep these holder and module classes from being instantiated.
 */
package jp.co.bravoro.alligatorxx.modules.terms_of_service.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TermsOfServiceViewModel_HiltModules {
  private TermsOfServiceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TermsOfServiceViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TermsOfServiceViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TermsOfServiceViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
