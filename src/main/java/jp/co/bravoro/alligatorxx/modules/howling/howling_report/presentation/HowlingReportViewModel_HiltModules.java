/*
 * Registers HowlingReportViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule places the view model into the HiltViewModelMap keyed by its class, and KeyModule
 * adds the same class key to the key set. Both keys must stay the same class for the view model to
 * be found.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_report.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HowlingReportViewModel_HiltModules {
  // A private constructor keeps this holder class from being instantiated.
  private HowlingReportViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HowlingReportViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HowlingReportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HowlingReportViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean only marks that the key is in the set.
      return true;
    }
  }
}
