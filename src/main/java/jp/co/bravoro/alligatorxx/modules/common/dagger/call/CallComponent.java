/*
 * Singleton-scoped Dagger component that combines ApplicationModule and CallModule and performs
 * members injection for the call screens, models, API service, view model and incoming-call
 * receiver. Each inject() fills the @Inject fields of an object already created elsewhere, using
 * the bindings of both modules, so callers must build the component and call inject before reading
 * those fields.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.call;

import dagger.Component;

import javax.inject.Singleton;

import jp.co.bravoro.alligatorxx.modules.call.IncomingCallBroadcastReceiver;
import jp.co.bravoro.alligatorxx.modules.call.api.CallApiService;
import jp.co.bravoro.alligatorxx.modules.call.presentation.IncomingCallFragment;
import jp.co.bravoro.alligatorxx.modules.call.incoming.IncomingCallModel;
import jp.co.bravoro.alligatorxx.modules.call.master.CallMasterFragment;
import jp.co.bravoro.alligatorxx.modules.call.master.CallMasterModel;
import jp.co.bravoro.alligatorxx.modules.call.master.CallMasterViewModel;
import jp.co.bravoro.alligatorxx.modules.call.presentation.OutgoingCallFragment;
import jp.co.bravoro.alligatorxx.modules.call.outgoing.OutgoingCallModel;
import jp.co.bravoro.alligatorxx.modules.call.viewer.CallViewerFragment;
import jp.co.bravoro.alligatorxx.modules.call.viewer.CallViewerModel;
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule;

@Singleton
@Component(
        modules = {
                ApplicationModule.class,
                CallModule.class,
        })
public interface CallComponent {
    // Overloads resolve on the static type, so passing a subclass through one of these injects
    // only the fields declared for that type.
    void inject(CallMasterModel callMasterModel);
    void inject(CallMasterFragment callMasterFragment);
    void inject(IncomingCallModel incomingCallModel);
    void inject(IncomingCallFragment incomingCallFragment);
    void inject(OutgoingCallModel outgoingCallModel);
    void inject(OutgoingCallFragment outgoingCallFragment);
    void inject(CallViewerModel callViewerModel);
    void inject(CallViewerFragment callViewerFragment);
    void inject(CallApiService callApiService);
    void inject(CallMasterViewModel callMasterViewModel);
    void inject(IncomingCallBroadcastReceiver incomingCallReceiver);
}
