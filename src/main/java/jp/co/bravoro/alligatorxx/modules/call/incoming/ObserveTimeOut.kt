/*
 * Closes the fragment each time the time-out flow emits true.
 */
package jp.co.bravoro.alligatorxx.modules.call.incoming

suspend fun IncomingCallFragment.observeTimeOut() {
    incomingCallViewModel.isTimeOut.collect {
        if(it){
            close()
        }
    }
}
