/*
 * Renders the shop-creation content with three pages, the given draft and an empty images list.
 * Every callback is a no-op, so taps and edits change nothing.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.create

import androidx.compose.runtime.Composable
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData

internal class CreateManagementShopFragmentContentPreview(
    private val fragment: CreateManagementShopFragment,
    private val shopData: ShopData
) {
  @Composable
  operator fun invoke() {
    fragment.CreateManagementShopContent(pageCount = 3,draftShopData = shopData,images = emptyList(),onClickImage = {},onNameChange = {},onImagesChange = {},onIntroChange = {},onUrlChange = {},onSnsChange = {},onAddressChange = {},onPhoneNoChange = {},onClickSubmit = {})
  }
}
