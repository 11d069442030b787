/*
 * Extension functions that pass values between navigation destinations through back stack
 * SavedStateHandles in the activity's nav_host_fragment. The sending fragment writes to the
 * previous entry. After navigating back, the receiving fragment reads it from its own, now
 * current, entry as a single value or a StateFlow, and clears it when done. Each function needs
 * the fragment attached, because requireActivity throws otherwise.
 */
package jp.co.bravoro.alligatorxx.common

import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.StateFlow

/**
 * The value goes to the previous entry, so the caller must still be on top, before popping back to
 * the destination that reads it.
 */
fun <T> Fragment.setNavigateResult(key: String, value: T){
    val activity = requireActivity()
    // Set the result on the previous destination's SavedStateHandle
    Navigation.findNavController(activity, R.id.nav_host_fragment).previousBackStackEntry?.savedStateHandle?.apply {
        set(key, value)
    }
}
/**
 * Returns null if there is no current entry; otherwise the flow emits initialValue until a value
 * is set under the key.
 */
fun <T> Fragment.getNavigateResultState(key: String, initialValue:T): StateFlow<T>? {
    val activity = requireActivity()
    return Navigation.findNavController(activity, R.id.nav_host_fragment).currentBackStackEntry?.savedStateHandle?.getStateFlow(key, initialValue)
}
/**
 * The cast to T is unchecked; a value of another type fails only where the caller uses it.
 */
fun <T> Fragment.getNavigateResult(key: String): T?{
    val activity = requireActivity()
    return Navigation.findNavController(activity, R.id.nav_host_fragment).currentBackStackEntry?.savedStateHandle?.get(key)
}
/**
 * Removing the key after handling it keeps the same result from being read again on a later return
 * to this destination.
 */
fun <T> Fragment.clearNavigateResult(key: String){
    val activity = requireActivity()
    Navigation.findNavController(activity, R.id.nav_host_fragment).currentBackStackEntry?.savedStateHandle?.apply {remove<T>(key)
    }
}
