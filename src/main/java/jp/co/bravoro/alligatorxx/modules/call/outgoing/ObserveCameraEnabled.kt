/*
 * Feeds camera-enabled values into CameraEnabledCollector, suspending while collection runs.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing

suspend fun OutgoingCallFragment.observeCameraEnabled() {
    outgoingCallViewModel.isCameraEnabled.collect(CameraEnabledCollector(this))
}
