/*
 * Closes the fragment on every close-flow emission, ignoring its value.
 */
package jp.co.bravoro.alligatorxx.modules.call.incoming

suspend fun IncomingCallFragment.observeClose() {
    incomingCallViewModel.close.collect {
        close()
    }
}
