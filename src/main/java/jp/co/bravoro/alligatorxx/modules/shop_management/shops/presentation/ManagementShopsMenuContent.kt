/*
 * Builds the three entries of the shop list's overflow menu: disclaimer, shop terms and pickup
 * shop notice, each labelled from a string resource. Each entry runs its callback and then closes
 * the menu by writing false into menuExpanded. That state is shared with the caller, so the caller
 * must pass the same state object that drives its DropdownMenu's expanded flag.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shops.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Article
import androidx.compose.material.icons.outlined.CloudUpload
import androidx.compose.material.icons.outlined.Security
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import jp.co.bravoro.alligatorxx.R

internal class ManagementShopsMenuContent(
    private val showDisclaimer: () -> Unit,
    private val showTermsOfShop: () -> Unit,
    private val onPickupShopNoticeClick: () -> Unit,
    private val menuExpanded: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        DropdownMenuItem(
            text = {
                Text(stringResource(R.string.disclaimer_title))
            },
            onClick = remember(showDisclaimer) {
                {
                    // The callback runs before the menu closes, and the other two entries use the
                    // same order.
                    showDisclaimer()
                    menuExpanded.value = false
                }
            },
            leadingIcon = {
                Icon(Icons.Outlined.Security, contentDescription = null)
            }
        )
        DropdownMenuItem(
            text = {
                Text(stringResource(R.string.terms_of_shop_title))
            },
            onClick = remember(showTermsOfShop) {
                {
                    showTermsOfShop()
                    menuExpanded.value = false
                }
            },
            leadingIcon = {
                Icon(Icons.Outlined.Article, contentDescription = null)
            }
        )
        DropdownMenuItem(
            text = {
                Text(stringResource(R.string.pickup_shop_notice))
            },
            onClick = remember(onPickupShopNoticeClick) {
                {
                    onPickupShopNoticeClick()
                    menuExpanded.value = false
                }
            },
            leadingIcon = {
                Icon(Icons.Outlined.CloudUpload, contentDescription = null)
            }
        )
    }
}
