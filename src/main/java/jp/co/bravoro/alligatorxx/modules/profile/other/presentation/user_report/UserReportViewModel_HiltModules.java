/*
 * Registers UserReportViewModel in Hilt's view-model maps under a lazily resolved class key.
 * KeyModule adds the key to the set of known Hilt view models, and BindsModule binds the same key
 * to the UserReportViewModel instance, upcast to ViewModel.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation.user_report;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UserReportViewModel_HiltModules {
  private UserReportViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UserReportViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UserReportViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UserReportViewModel vm);
  }
}
