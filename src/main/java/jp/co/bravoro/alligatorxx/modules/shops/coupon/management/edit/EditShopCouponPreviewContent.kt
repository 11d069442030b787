/*
 * Renders the edit content with an empty ShopCoupon and no-op callbacks, so the layout can be
 * previewed without a view model.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.edit

import androidx.compose.runtime.Composable
import jp.co.bravoro.alligatorxx.modules.shops.database.coupon.ShopCoupon

@Composable
private fun EditShopCouponFragment.ContentPreview() {
    val draftCoupon = ShopCoupon()

    EditShopCouponContent(
        draftCoupon = draftCoupon,
        onChangedName = {},
        onChangedTermsOfUse = {},
        onClickedExpiredDate = {}
    )
}
