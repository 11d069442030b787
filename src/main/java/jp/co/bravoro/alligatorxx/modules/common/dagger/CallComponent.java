/*
 * Defines the singleton-scoped graph for calling screens. It combines ApplicationModule and
 * CallModule so that call fragments, models, the API service and the broadcast receiver can have
 * their injectable fields filled. Scoped bindings such as Retrofit, OkHttpClient and Gson are
 * cached per component instance: objects injected from one instance share them, while a second
 * instance builds its own.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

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

@Singleton
@Component(modules = {ApplicationModule.class, CallModule.class})
public interface CallComponent {
    // Each overload fills the @Inject members of the object passed in; a type with no overload
    // here cannot be injected by this component.
    void inject(CallViewerFragment callViewerFragment);
    void inject(CallViewerModel callViewerModel);
    void inject(CallMasterFragment callMasterFragment);
    void inject(CallMasterViewModel callMasterViewModel);
    void inject(CallMasterModel callMasterModel);
    void inject(OutgoingCallFragment outgoingCallFragment);
    void inject(OutgoingCallModel outgoingCallModel);
    void inject(IncomingCallFragment incomingCallFragment);
    void inject(IncomingCallModel incomingCallModel);
    void inject(CallApiService callApiService);
    void inject(IncomingCallBroadcastReceiver incomingCallBroadcastReceiver);
}
