/*
 * Renders one shop coupon as a fixed-height, clickable ticket card, and adds three previews with
 * sample coupons. The Box stacks its children in order: the TicketView background, then the coupon
 * text placed to the right, then, only for a used or expired coupon, an InvalidTicketView layer
 * with a centered status label. The used check comes before the expired check, so a coupon that is
 * both shows only the used label. A tap anywhere inside the padding passes the same coupon back to
 * the caller's onClick.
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
fun ShopCouponItem(coupon: ShopCoupon, onClick: (ShopCoupon) -> Unit) {
    // The padding comes before clickable, so the outer 8dp margin is not tappable and the content
    // area is 250 - 2*8 = 234dp tall.
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(250.dp)
        .padding(8.dp)
        .clickable {
            onClick(coupon)
        }, contentAlignment = Alignment.TopStart) {
        // This is drawn first so that every later child paints over it.
        TicketView()
        Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
            // Takes 28% of the row width, keeping all coupon text clear of the card's leftmost
            // part.
            Spacer(modifier = Modifier.fillMaxWidth(0.28f))
            // 0.8 of the 234dp content height is about 187dp, and the Row centers it vertically,
            // leaving about 23dp above and below.
            Column(modifier = Modifier.fillMaxHeight(0.8f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                // Because softWrap is false, the name stays on one line and is cut with an
                // ellipsis, so maxLines = 2 only matters if the name has explicit line breaks.
                Text(modifier = Modifier.fillMaxWidth(),
                    text = coupon.name,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 2,
                    color = Color.White
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(modifier = Modifier.fillMaxWidth(),
                    text = coupon.termsOfUse,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = true,
                    maxLines = 4,
                    color = Color.White
                )
                // The weighted spacer takes up whatever height is left, which pins the expiry text
                // to the bottom of the column however many lines the terms use.
                Spacer(modifier = Modifier.weight(1f))
                Text(modifier = Modifier.fillMaxWidth(),
                    text = coupon.expiredText(),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    color = Color.White
                )
            }
        }
        if (coupon.isUsed()) {
            InvalidTicketView()
            // BoxScope's align centers the label over the whole card rather than inside the text
            // column.
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = stringResource(R.string.shop_coupon_used),
                style = MaterialTheme.typography.displayMedium.copy(fontWeight = FontWeight.ExtraBold),
                color = Color.White
            )
        } else if (coupon.isExpired()) {
            InvalidTicketView()
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = stringResource(R.string.shop_coupon_expired),
                style = MaterialTheme.typography.displayMedium.copy(fontWeight = FontWeight.ExtraBold),
                color = Color.White
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ShopCouponItemPreview() {
    val coupon = ShopCoupon().apply {
        id = 1
        shopId = 1
        name = "クーポンの名前"
        termsOfUse = "利用規約です。"
        used = 0
        // The 2050 date is the only difference from the expired preview, which uses a 2023 date.
        expiresAt = DateData().apply {
            date = "2050-03-20 03:15:17.0"
            timezoneType = 3
            timezone = "UTC"
        }
    }
    AppTheme {
        Surface {
            ShopCouponItem(coupon = coupon, {})
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ExpiredShopCouponItemPreview() {
    val coupon = ShopCoupon().apply {
        id = 1
        shopId = 1
        name = "クーポンの名前"
        termsOfUse = "利用規約です。"
        used = 0
        expiresAt = DateData().apply {
            date = "2023-03-20 03:15:17.0"
            timezoneType = 3
            timezone = "UTC"
        }
    }
    AppTheme {
        Surface {
            ShopCouponItem(coupon = coupon, {})
        }
    }
}

@Preview(showBackground = true)
@Composable
fun UsedShopCouponItemPreview() {
    val coupon = ShopCoupon().apply {
        id = 1
        shopId = 1
        name = "クーポンの名前"
        termsOfUse = "利用規約です。"
        // This uses the same past date as the expired preview, but used = 1 hits the first branch,
        // so only the used label is shown.
        used = 1
        expiresAt = DateData().apply {
            date = "2023-03-20 03:15:17.0"
            timezoneType = 3
            timezone = "UTC"
        }
    }
    AppTheme {
        Surface {
            ShopCouponItem(coupon = coupon, {})
        }
    }
}
