/*
 * Registers MessageMapViewerViewModel with Hilt's ViewModel maps through two nested modules.
 * KeyModule adds a true entry to Hilt's key set, keyed by the ViewModel class. BindsModule maps
 * the same class key to the ViewModel, exposed as a ViewModel. Both modules must use the same key
 * for the two entries to line up.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation.messageMapViewer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MessageMapViewerViewModel_HiltModules {
  /**
   * Private constructor, so this class only holds the nested modules and is never created.
   */
  private MessageMapViewerViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(MessageMapViewerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(MessageMapViewerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MessageMapViewerViewModel viewModel);
  }
}
