/*
 * Shows a fading extended floating button that opens the coupon list for the current shop. Its
 * visibility depends on the scroll position and the preview image, and its bottom offset depends
 * on whether the draft differs from the saved shop data. It reads all of this from the passed
 * ScrollState and CreateManagementShopUiState. The fragment is passed in so the click can reach
 * its NavController.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.create

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Sell
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import jp.co.bravoro.alligatorxx.R

@Composable
fun ShopFloatingActionButtonHost(
    scrollState: ScrollState,
    uiState: CreateManagementShopUiState,
    fragment: CreateManagementShopFragment,
) {
    // The button is hidden once the scroll reaches its end (value 800 of maxValue 800) or while a
    // preview image is set. It is shown at any other position, such as 0 of 800.
    AnimatedVisibility(
        visible = scrollState.value != scrollState.maxValue && uiState.previewImage == null,
        modifier = Modifier.padding(
            bottom = if (uiState.draftShopData == uiState.shopData) 16.dp else ButtonDefaults.MinHeight + 16.dp
        ),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        ExtendedFloatingActionButton(
            text = { Text(text = "商品登録") },
            icon = { Icon(Icons.Filled.Sell, "商品登録") },
            onClick = {
                uiState.shopData?.shop?.let { shop ->
                    fragment.findNavController().navigate(
                        R.id.action_createManagementShopFragment_to_managementShopCouponListFragment,
                        bundleOf("shop_id" to shop.id)
                    )
                }
            },
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
            contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
