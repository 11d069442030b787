/*
 * Draws one shop coupon as a fixed-height, ticket-shaped card in Jetpack Compose. A clickable Box
 * stacks a ticket background, a column of white text (name, terms of use, expiry line) pushed
 * right by a spacer, and, when the coupon reports itself expired, an invalid-ticket overlay with a
 * large centred label. Data flows one way from the ManagementShopCoupon argument into the text,
 * and the only output is onClick, which receives that same coupon. Two previews render the card
 * inside AppTheme with sample coupons.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation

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
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.shop.coupon.presentation.parts.ShopCouponInvalidTicketView
import jp.co.bravoro.alligatorxx.modules.shop.coupon.presentation.parts.ShopCouponTicketView
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.data.ManagementShopCoupon
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Box children draw in declaration order, so each later child stacks over the earlier ones, and
 * the tap target covers the whole card, including any expired overlay.
 */
@Composable
fun ManagementShopCoupon(
    coupon: ManagementShopCoupon,
    onClick : (ManagementShopCoupon) -> Unit,
) {
    Box(
        Modifier
            .clickable {
                // The whole coupon is passed back rather than an id. The card stays clickable even
                // when it is expired.
                onClick(coupon)
            }
            .fillMaxWidth()
            .height(250.dp)
            .padding(8.dp)
    ) {
        // This is drawn first so that the text row and any overlay sit on top of it.
        ShopCouponTicketView()
        Row(Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
            // チケットのボタンがある部分 ここの比率をかえれば変わる
            Spacer(Modifier.fillMaxWidth(0.28f))
            // This width fraction applies to the space left after the spacer, not to the card. For
            // example, with 400dp of inner width the spacer takes 112dp and the column gets 0.95 ×
            // 288 ≈ 273.6dp.
            Column(
                Modifier
                    .fillMaxHeight(0.8f)
                    .fillMaxWidth(0.95f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(
                    coupon.name,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    coupon.termsOfUse,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4
                )
                // The weighted spacer absorbs the leftover height, so the expiry line sits at the
                // bottom of the 0.8-height column.
                Spacer(Modifier.weight(1f))
                // A null expiresAt leaves expirationDate null. The prefix resource is then filled
                // with an empty string, so only the prefix text shows. The format pattern itself
                // comes from a string resource.
                val expirationDate = coupon.expiresAt?.format(stringResource(id = R.string.datetime_native_string))
                Text(
                    text = stringResource(id = R.string.shop_coupon_prefix_expiration_date, expirationDate ?: ""),
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        // This block is declared after the Row, so the overlay and label cover the coupon details.
        // align comes from BoxScope and centres the label on the card.
        if (coupon.isExpired()) {
            ShopCouponInvalidTicketView()
            Text(
                stringResource(R.string.shop_coupon_expired),
                Modifier.align(Alignment.Center),
                color = Color.White,
                style = MaterialTheme.typography.displayMedium.copy(fontWeight = FontWeight.ExtraBold)
            )
        }
    }
}
@Preview
@Composable
private fun ManagementShopCoupon_Preview() {
    val mockCoupon = ManagementShopCoupon(
        id = 1,
        shopId = 1,
        name = "クーポンの名前 / ここにはクーポンの名前が表示されます。",
        termsOfUse = "利用規約 / ここにはクーポンの利用規約が表示されます。",
        expiresAt = DateObject(
            "2026-03-20 03:15:17.0", "UTC", 3
        ),
        updatedAt = DateObject(
            "2025-03-20 03:15:17.0", "UTC", 3
        ),
        createdAt = DateObject(
            "2025-03-20 03:15:17.0", "UTC", 3
        ),
    )
    AppTheme {
        Surface {
            ManagementShopCoupon(mockCoupon, {})
        }
    }
}

@Preview
@Composable
private fun ExpiredManagementShopCoupon_Preview() {
    // This coupon differs from the first preview only in its expiresAt value.
    val mockCoupon = ManagementShopCoupon(
        id = 1,
        shopId = 1,
        name = "クーポンの名前 / ここにはクーポンの名前が表示されます。",
        termsOfUse = "利用規約 / ここにはクーポンの利用規約が表示されます。",
        expiresAt = DateObject(
            "2025-03-20 03:15:17.0", "UTC", 3
        ),
        updatedAt = DateObject(
            "2025-03-20 03:15:17.0", "UTC", 3
        ),
        createdAt = DateObject(
            "2025-03-20 03:15:17.0", "UTC", 3
        ),
    )
    AppTheme {
        Surface {
            // The empty lambda means taps do nothing in the preview.
            ManagementShopCoupon(mockCoupon, {})
        }
    }
}
