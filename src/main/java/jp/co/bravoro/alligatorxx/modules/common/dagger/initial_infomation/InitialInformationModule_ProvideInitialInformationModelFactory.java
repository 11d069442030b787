/*
 * Adapts InitialInformationModule's provide method to the Factory interface. The instance form
 * holds a module and delegates to it on every get, while components call the static form directly.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.initial_infomation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.initial_information.InitialInformationModel;

public final class InitialInformationModule_ProvideInitialInformationModelFactory implements Factory<InitialInformationModel> {
  private final InitialInformationModule module;

  public InitialInformationModule_ProvideInitialInformationModelFactory(
      InitialInformationModule module) {
    this.module = module;
  }

  @Override
  public InitialInformationModel get() {
    return provideInitialInformationModel(module);
  }

  public static InitialInformationModule_ProvideInitialInformationModelFactory create(
      InitialInformationModule module) {
    return new InitialInformationModule_ProvideInitialInformationModelFactory(module);
  }

  public static InitialInformationModel provideInitialInformationModel(
      InitialInformationModule instance) {
    // Throws NullPointerException if the module returns null. Nothing is cached here, so callers
    // that need a single instance wrap this call in DoubleCheck.
    return Preconditions.checkNotNullFromProvides(instance.provideInitialInformationModel());
  }
}
