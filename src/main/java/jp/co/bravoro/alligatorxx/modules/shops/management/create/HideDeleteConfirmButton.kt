package jp.co.bravoro.alligatorxx.modules.shops.management.create

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Cancel path: only clears the confirm state and never deletes.
 */
private class HideDeleteConfirmButton(private val viewModel: CreateManagementShopViewModel) : (Composer, Int) -> Unit {
    @Composable
    override fun invoke(p1: Composer, p2: Int) {
        TextButton (onClick = {viewModel.hideDeleteConfirm()}){}
    }
}
