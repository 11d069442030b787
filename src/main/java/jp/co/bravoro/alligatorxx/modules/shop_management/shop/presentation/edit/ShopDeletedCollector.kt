/*
 * When the flow emits, marks on the previous back-stack entry that the shop was deleted, then pops
 * this screen.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit

import android.app.Activity

import androidx.navigation.findNavController

import jp.co.bravoro.alligatorxx.R

import kotlinx.coroutines.flow.FlowCollector

class ShopDeletedCollector(
    private val activity: Activity
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Tell the previous screen that the shop was deleted before leaving
        activity.findNavController(R.id.nav_host_fragment)
            .previousBackStackEntry?.savedStateHandle?.set("is_shop_deleted", true)
        // The pop runs last, since afterwards previousBackStackEntry would be another entry; if
        // none exists, only the pop happens.
        activity.findNavController(R.id.nav_host_fragment).popBackStack()
    }
}
