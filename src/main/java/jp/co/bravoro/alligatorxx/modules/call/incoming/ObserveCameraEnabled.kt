/*
 * Closes the fragment each time the camera-enabled flow emits true.
 */
package jp.co.bravoro.alligatorxx.modules.call.incoming

suspend fun IncomingCallFragment.observeCameraEnabled() {
    incomingCallViewModel.isCameraEnabled.collect{
        if(it){
            close()
        }
    }
}
