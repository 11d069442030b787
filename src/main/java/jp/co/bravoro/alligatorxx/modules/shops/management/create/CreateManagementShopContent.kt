/*
 * Composable wrapper that renders the screen by calling CreateManagementShopScreen on the given
 * fragment.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.create

import androidx.compose.runtime.Composable

@Composable
fun CreateManagementShopContent(fragment: CreateManagementShopFragment) {
    fragment.CreateManagementShopScreen()
}
