/*
 * Collects lists of paging load states and clears the shared refreshing flag once none of them is
 * loading.
 */
package jp.co.bravoro.alligatorxx.modules.media

import androidx.compose.runtime.MutableState
import androidx.paging.LoadState

import kotlinx.coroutines.flow.FlowCollector

/** LoadStateがひとつもLoadingでなくなったらリフレッシュ中フラグを解除する。 */
class MediaContentLoadStateCollector(
  private val isRefreshing: MutableState<Boolean>,
) : FlowCollector<List<LoadState>> {

  override suspend fun emit(states: List<LoadState>) {
    // An empty list also clears the flag.
    if (states.any { it is LoadState.Loading }) return
    isRefreshing.value = false
  }
}
