/*
 * Handles shop-deletion events by marking the previous screen's saved state and navigating back to
 * it.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.create

import android.app.Activity

import androidx.navigation.findNavController

import jp.co.bravoro.alligatorxx.R

import kotlinx.coroutines.flow.FlowCollector

/**
 * ショップ削除完了のコレクター
 */
internal class ShopDeletedCollector(private val activity: Activity) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // Set before popBackStack, while this destination is still on top; no previous entry means
        // no flag.
        activity.findNavController(R.id.nav_host_fragment).previousBackStackEntry?.savedStateHandle?.apply {
            set("is_shop_deleted", true)
        }
        activity.findNavController(R.id.nav_host_fragment).popBackStack()
    }
}
