/*
 * Renders one shop coupon as a clickable card of fixed height, plus two previews that build sample
 * coupons to show it. Inside a Box, the card stacks a background chosen by coupon.isExpired(), a
 * row of white text and, when expired, a label centered over the card. A click anywhere on the
 * card passes that same coupon back to the caller through onClick. The previews fill ShopCoupon
 * and DateData field by field, then wrap the item in AppTheme and Surface.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.database.DateData
import jp.co.bravoro.alligatorxx.modules.shops.database.coupon.ShopCoupon
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun ManagementShopCouponItem(coupon: ShopCoupon, onClick: (ShopCoupon) -> Unit) {
    // Box draws its children in declaration order, so the ticket background is painted first, the
    // text row over it, and the expired overlay last, on top of the text.
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(250.dp)
        .padding(8.dp)
        .clickable {
            onClick(coupon)
        }) {

        // This branch and the one below test opposite results of isExpired(), so only one of
        // TicketView or InvalidTicketView is drawn. isExpired() is called twice per composition.
        if (!coupon.isExpired()) {
            TicketView()
        }
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // In a Row, fillMaxWidth(0.28f) takes 28% of the row width. On a 400dp card the 8dp
            // padding leaves 384dp, so the text starts about 107.5dp in.
            Spacer(modifier = Modifier.fillMaxWidth(0.28f))
            // The column is 80% of the padded height, so 250dp minus 16dp is 234dp, times 0.8
            // gives 187.2dp.
            Column(
                modifier = Modifier.fillMaxHeight(0.8f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = coupon.name,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = coupon.termsOfUse,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4
                )
                // The weighted Spacer takes all leftover height, which pins the expiry text to the
                // bottom of the column.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = coupon.expiredText(),
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

        if (coupon.isExpired()) {
            InvalidTicketView()
            // This align comes from BoxScope, so the label is centered on the whole card, not
            // inside the text row.
            Text(
                text = stringResource(R.string.shop_coupon_expired),
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                style = MaterialTheme.typography.displayMedium.copy(fontWeight = FontWeight.ExtraBold)
            )
        }
    }
}

@Composable
@Preview
fun ManagementShopCouponItemPreview() {
    val coupon = ShopCoupon()
    coupon.id = 1
    coupon.shopId = 1
    coupon.name = "お店の名前"
    coupon.termsOfUse = "利用規約です。"
    coupon.used = 0
    val expiresAt = DateData()
    expiresAt.date = "2050-03-20 03:15:17.0"
    expiresAt.timezoneType = 3
    expiresAt.timezone = "UTC"
    coupon.expiresAt = expiresAt

    AppTheme {
        Surface {
            // The empty trailing lambda is onClick, so taps in the preview do nothing.
            ManagementShopCouponItem(coupon = coupon) {

            }
        }
    }
}

@Composable
@Preview
fun ExpiredManagementShopCouponItemPreview() {
    val coupon = ShopCoupon()
    coupon.id = 1
    coupon.shopId = 1
    coupon.name = "お店の名前"
    coupon.termsOfUse = "利用規約です。"
    coupon.used = 0
    val expiresAt = DateData()
    // Only this date differs from the other preview.
    expiresAt.date = "2023-03-20 03:15:17.0"
    expiresAt.timezoneType = 3
    expiresAt.timezone = "UTC"
    coupon.expiresAt = expiresAt

    AppTheme {
        Surface {
            ManagementShopCouponItem(coupon = coupon) {

            }
        }
    }
}
