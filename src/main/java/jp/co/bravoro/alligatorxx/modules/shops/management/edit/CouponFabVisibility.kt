/*
 * Shows a floating action button that fades in and out with scrolling. Tapping it navigates away
 * from the shop edit screen. Its visibility comes from the scroll state and the preview image, and
 * its bottom padding from comparing the draft against the saved shop data.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import androidx.core.os.bundleOf
import jp.co.bravoro.alligatorxx.R

@Composable
internal fun CouponFabVisibility(
  scrollState: ScrollState,
  uiState: EditManagementShopUiState,
  shopId: Int,
  fragment: EditManagementShopFragment
) {
  // The button shows only while the page is not scrolled to the end and no preview image is set.
  // If the content cannot scroll, value and maxValue are both 0, so it stays hidden. Both data
  // fields null counts as equal, giving 16dp.
  AnimatedVisibility(
    visible = scrollState.value != scrollState.maxValue &&
      uiState.previewImage == null,
    // 保存ボタン表示中はその高さ分だけ上にずらす
    modifier = Modifier.padding(bottom = if (uiState.draftShopData == uiState.shopData)
      16.dp else ButtonDefaults.MinHeight + 16.dp),
    enter = fadeIn(),
    exit = fadeOut()
  ) {
    // The shop id is passed under the "shop_id" key so the destination knows which shop to load.
    ExtendedFloatingActionButton(
      onClick = {
        fragment.findNavController().navigate(
          R.id.action_editManagementShopFragment_to_managementShopCouponListFragment,
          bundleOf("shop_id" to shopId)
        )
      },
      containerColor = MaterialTheme.colorScheme.surfaceVariant,
      contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
      text = { Text(stringResource(R.string.home_shop_queueing)) },
      icon = { Icon(painterResource(R.drawable.shopping_cart), contentDescription = "") },
    )
  }
}
