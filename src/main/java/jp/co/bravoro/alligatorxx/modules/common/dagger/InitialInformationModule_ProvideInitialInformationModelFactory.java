/*
 * Supplies InitialInformationModel instances to Dagger: get() passes the held module to the static
 * provideInitialInformationModel, which calls the module's own provider method and checks the
 * result.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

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
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // get() never yields null; the factory caches nothing, so each call reaches the module again.
    return Preconditions.checkNotNull(instance.provideInitialInformationModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
