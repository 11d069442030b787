/*
 * Composable entry point that draws the fragment's edit screen for the given shop id.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit

import androidx.compose.runtime.Composable

@Composable
fun EditManagementShopScreenContent(
    fragment: EditManagementShopFragment,
    shopId: Int
) {
    fragment.EditManagementShopScreen(shopId = shopId)
}
