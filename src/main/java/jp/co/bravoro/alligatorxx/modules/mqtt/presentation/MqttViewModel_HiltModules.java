/*
 * Registers MqttViewModel with Hilt. KeyModule puts a true entry into the key set, keyed by the
 * ViewModel class. BindsModule maps that same class key to the MqttViewModel, exposed as a
 * ViewModel.
 */
package jp.co.bravoro.alligatorxx.modules.mqtt.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MqttViewModel_HiltModules {
  /**
   * Private constructor, because only the nested modules are used.
   */
  private MqttViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(MqttViewModel.class)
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
    @LazyClassKey(MqttViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MqttViewModel viewModel);
  }
}
