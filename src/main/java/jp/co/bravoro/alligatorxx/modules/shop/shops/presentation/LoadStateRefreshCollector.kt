/*
 * Turns a shared refreshing flag off once a collected list of paging load states holds no Loading
 * entry.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shops.presentation

import androidx.compose.runtime.MutableState
import androidx.paging.LoadState

import kotlinx.coroutines.flow.FlowCollector

private class LoadStateRefreshCollector<T>(
    private val isRefreshing: MutableState<Boolean>
) : FlowCollector<List<LoadState>> {

    override suspend fun emit(value: List<LoadState>) {
        // 読み込み中のものが無くなった時だけスピナーを消す
        val isRefreshLoading = value.any { it is LoadState.Loading }
        if (!isRefreshLoading) {
            // Nothing here sets the flag to true, and an empty list also clears it.
            isRefreshing.value = false
        }
    }
}
