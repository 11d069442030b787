/*
 * Dagger factory for the CallMasterModel binding; get() delegates to CallModule.provideCallModel()
 * on every call.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.call;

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
    // checkNotNullFromProvides fails fast with NullPointerException if the module method yields
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideCallModel());
  }
}
