/*
 * Suspends while collecting the view model's call status, closing the fragment whenever CALL_END
 * arrives.
 */
package jp.co.bravoro.alligatorxx.modules.call.incoming

import jp.co.bravoro.alligatorxx.modules.call.CallStatus

suspend fun IncomingCallFragment.observeCallStatus() {
    incomingCallViewModel.callStatus.collect{
        if(it == CallStatus.CALL_END){
            close()
        }
    }
}
