/*
 * Renders one shop coupon as a fixed-height clickable card: a ticket background, then the name,
 * terms of use and expiry text in white on the right-hand part of the card. A used or expired
 * coupon also gets a second background layer and a centered label. Three previews build sample
 * coupons to show the normal, expired and used states.
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.presentation.parts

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
import jp.co.bravoro.alligatorxx.modules.shop.coupon.data.ShopCoupon
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Children of the Box are drawn in order, so each later child sits on top of the ones before it.
 * Clicks pass the same coupon back to the caller.
 */
@Composable
fun ShopCoupon (
    coupon: ShopCoupon,
    onClick: (ShopCoupon) -> Unit)
{
    // clickable comes before padding, so the whole 250dp card, padding included, responds to taps,
    // while content is inset by 8dp on each side.
    Box(
        modifier = Modifier
            .clickable { onClick(coupon) }
            .fillMaxWidth()
            .height(250.dp)
            .padding(8.dp)
    ) {
        // Drawn first so that the text and any overlay appear above it.
        ShopCouponTicketView()
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Leaves the left 28% of the row empty. The Column then takes 95% of the remaining
            // width: a 400dp row gives a 112dp gap and a 273.6dp column.
            Spacer(
                Modifier.fillMaxWidth(0.28f)
            )
            // 80% of the 234dp inner height (250dp minus padding) is about 187dp, vertically
            // centered by the Row.
            Column(
                modifier = Modifier
                    .fillMaxHeight(0.8f)
                    .fillMaxWidth(0.95f),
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
                // Takes all leftover column height, which pushes the expiry line to the bottom of
                // the column.
                Spacer(modifier = Modifier.weight(1f))
                // The datetime_native_string resource is passed to expiresAt.format, and the
                // result fills the expiration-date template.
                Text(
                    text = stringResource(R.string.shop_coupon_prefix_expiration_date, coupon.expiresAt.format(stringResource(R.string.datetime_native_string))),
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        // Used is checked before expired, so a coupon that is both shows only the used label. A
        // coupon that is neither gets no overlay.
        if (coupon.isUsed()) {
            ShopCouponInvalidTicketView()
            Text(
                text = stringResource(R.string.shop_coupon_used),
                modifier = Modifier
                    .align(Alignment.Center),
                color = Color.White,
                style = MaterialTheme.typography.displayMedium.copy(
                    fontWeight = FontWeight.ExtraBold,
                )
            )
        } else if (coupon.isExpired) {
            ShopCouponInvalidTicketView()
            Text(
                text = stringResource(R.string.shop_coupon_expired),
                modifier = Modifier
                    .align(Alignment.Center),
                color = Color.White,
                style = MaterialTheme.typography.displayMedium.copy(
                    fontWeight = FontWeight.ExtraBold,
                )
            )
        }
    }
}

/**
 * Sample coupon with a fifth argument of 0 and a first date in 2027.
 */
@Preview(showBackground = true)
@Composable
private fun ShopCouponItem_Preview () {
    val coupon = ShopCoupon(
        1,
        1,
        "クーポンの名前 / ここにはクーポンの名前が表示されます。",
        "利用規約 / ここにはクーポンの利用規約が表示されます。",
        0,
        DateObject("2027-03-20 03:15:17.0", "UTC", 3),
        DateObject("2025-03-20 03:15:17.0", "UTC", 3),
        DateObject("2025-03-20 03:15:17.0", "UTC", 3),
        null
    )
    AppTheme {
        Surface {
            ShopCoupon(coupon = coupon, onClick = {})
        }
    }
}

/**
 * Same data as the first preview except that the first date is in 2025.
 */
@Preview(showBackground = true)
@Composable
private fun ExpiredShopCouponItem_Preview () {
    val coupon = ShopCoupon(
        1,
        1,
        "クーポンの名前 / ここにはクーポンの名前が表示されます。",
        "利用規約 / ここにはクーポンの利用規約が表示されます。",
        0,
        DateObject("2025-03-20 03:15:17.0", "UTC", 3),
        DateObject("2025-03-20 03:15:17.0", "UTC", 3),
        DateObject("2025-03-20 03:15:17.0", "UTC", 3),
        null
    )
    AppTheme {
        Surface {
            ShopCoupon(coupon = coupon, onClick = {})
        }
    }
}

/**
 * Same as the expired preview except that the fifth argument is 1.
 */
@Preview(showBackground = true)
@Composable
private fun UsedShopCouponItem_Preview () {
    val coupon = ShopCoupon(
        1,
        1,
        "クーポンの名前 / ここにはクーポンの名前が表示されます。",
        "利用規約 / ここにはクーポンの利用規約が表示されます。",
        1,
        DateObject("2025-03-20 03:15:17.0", "UTC", 3),
        DateObject("2025-03-20 03:15:17.0", "UTC", 3),
        DateObject("2025-03-20 03:15:17.0", "UTC", 3),
        null
    )
    AppTheme {
        Surface {
            ShopCoupon(coupon = coupon, onClick = {})
        }
    }
}
