/*
 * Shows the view model's snackbar messages in the given host state while the fragment is at least
 * STARTED; it must run in a coroutine and suspends until the lifecycle is destroyed.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification

import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun PhoneNumberVerificationFragment.observeSnackBarMessages(snackBarHostState: SnackbarHostState){
    // Collection is cancelled when the lifecycle drops below STARTED and starts anew with a fresh
    // collector on each return to it.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        phoneNumberVerificationViewModel.snackBarMessage.collect(
            collector = SnackBarMessageCollector(
                snackBarHostState = snackBarHostState
            )
        )
    }
}
