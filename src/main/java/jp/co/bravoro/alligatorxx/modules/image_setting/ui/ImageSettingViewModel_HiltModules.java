package jp.co.bravoro.alligatorxx.modules.image_setting.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ImageSettingViewModel_HiltModules {
  private ImageSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers ImageSettingViewModel in the class-keyed ViewModel map that Hilt reads.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ImageSettingViewModel.class)
    public abstract ViewModel binds(ImageSettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key's presence is what counts; the returned true carries no data.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ImageSettingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
