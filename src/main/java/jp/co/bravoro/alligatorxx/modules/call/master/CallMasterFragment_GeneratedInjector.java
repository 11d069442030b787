/*
 * Hilt entry point installed in FragmentComponent, through which CallMasterFragment receives its
 * injected members.
 */
package jp.co.bravoro.alligatorxx.modules.call.master;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CallMasterFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CallMasterFragment_GeneratedInjector {
  void injectCallMasterFragment(CallMasterFragment callMasterFragment);
}
