/*
 * Clears a shared refreshing flag whenever a paging load state arrives that is not Loading.
 */
package jp.co.bravoro.alligatorxx.modules.notification.presentation

import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationContentLoadStateCollector(
    private val isRefreshing: MutableState<Boolean>
) : FlowCollector<LoadState> {
    override suspend fun emit(it: LoadState) {
        // Loading leaves the flag as it is, while NotLoading and Error both reset it to false.
        when (it) {
            is LoadState.Loading -> {}
            else -> {
                isRefreshing.value = false
            }
        }
    }
}
