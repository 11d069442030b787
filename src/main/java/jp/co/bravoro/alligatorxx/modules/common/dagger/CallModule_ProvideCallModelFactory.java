/*
 * Wraps CallModule.provideCallModel as a Factory, so get() and the static provideCallModel both
 * return whatever CallMasterModel.getInstance() yields through the module.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.call.master.CallMasterModel;

public final class CallModule_ProvideCallModelFactory implements Factory<CallMasterModel> {
  private final CallModule module;

  public CallModule_ProvideCallModelFactory(CallModule module) {
    this.module = module;
  }

  @Override
  public CallMasterModel get() {
    return provideCallModel(module);
  }

  public static CallModule_ProvideCallModelFactory create(CallModule module) {
    return new CallModule_ProvideCallModelFactory(module);
  }

  public static CallMasterModel provideCallModel(CallModule instance) {
    // Refuses null with a NullPointerException, so this path never hands an injection target a
    // missing model.
    return Preconditions.checkNotNull(instance.provideCallModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
