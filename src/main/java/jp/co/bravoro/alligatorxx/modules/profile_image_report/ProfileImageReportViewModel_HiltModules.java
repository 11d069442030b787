/*
 * Registers ProfileImageReportViewModel with Hilt's view model maps through two modules keyed by
 * the same class. KeyModule adds the class to the key set, and BindsModule maps that key to the
 * ViewModel binding.
 */
package jp.co.bravoro.alligatorxx.modules.profile_image_report;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileImageReportViewModel_HiltModules {
  private ProfileImageReportViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileImageReportViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean carries no information; only the presence of the class key in the set matters.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileImageReportViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileImageReportViewModel viewModel);
  }
}
