/*
 * Shows one coupon's name, terms of use and expiry date in a modal dialog, followed by a message
 * and a single button whose texts come from string resources. The caller owns whether the dialog
 * is open: it stays on screen for as long as the caller keeps composing this function, so the
 * caller must stop composing it when onDismissRequest fires. The expiry line is built in two
 * steps. The coupon's expiresAt is formatted with a pattern read from string resources, and that
 * result is inserted into a prefix resource string. A preview renders the dialog with a sample
 * coupon inside the app theme.
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.shop.coupon.data.ShopCoupon
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Stateless: it reads only its parameters and resources, so each recomposition re-reads the coupon
 * fields. The two lambdas are the only way it reports what the user did. The button calls
 * onConfirm first and then onDismissRequest. The confirm handler therefore runs while the caller
 * still treats the dialog as open, and it never has to close the dialog itself.
 */
@Composable
fun ShopCouponInductionPremiumModal(
    coupon: ShopCoupon,
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit
) {
    // With its default properties, Dialog calls onDismissRequest on a back press or a tap outside
    // the card without ever calling onConfirm. Only the button path reaches onConfirm. Pressing
    // the button runs both callbacks in one click.
    return Dialog(
        onDismissRequest = onDismissRequest,
        content = {
            return@Dialog Card(
                shape = RoundedCornerShape(16.dp),
                modifier = Modifier.background(Color.Transparent),
                content = {
                    return@Card Column(
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Center,
                        modifier = Modifier.padding(8.dp),
                        content = {
                            Text(
                                text = coupon.name,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(8.dp),
                            )
                            Text(
                                text = coupon.termsOfUse,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(8.dp),
                            )
                            Text(
                                text = stringResource((R.string.shop_coupon_prefix_expiration_date), coupon.expiresAt.format(stringResource((R.string.datetime_native_string)))),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(8.dp),
                            )
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(16.dp),
                            )
                            Text(
                                text = stringResource(R.string.shop_coupon_introduction_premium_message),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(8.dp),
                            )
                            return@Column Button(
                                onClick = {
                                    onConfirm()
                                    onDismissRequest()
                                },
                                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
                                content = {
                                    return@Button Text(
                                        text = stringResource(R.string.shop_coupon_introduction_premium_btn_label)
                                    )
                                },
                                modifier = Modifier,
                            )
                        }
                    )
                }
            )
        }
    )
}

/**
 * A design-time preview only. It is private, so app code cannot call it, and its no-op lambdas
 * leave the button and dismiss actions inert when rendered.
 */
@Preview(showBackground = true, device = Devices.PIXEL)
@Composable
private fun ShopCouponInductionPremiumDialog_Preview() {
    // Sample coupon whose created, updated and expiry values are identical. The last argument is
    // passed positionally as null.
    val coupon = ShopCoupon(
        id = 1,
        shopId = 1,
        name = "クーポンの名前",
        termsOfUse = "利用規約です。",
        used = 1,
        expiresAt = DateObject(date = "2025-03-20 03:15:17.0", timezone = "UTC", timezoneType = 3),
        createdAt = DateObject(date = "2025-03-20 03:15:17.0", timezone = "UTC", timezoneType = 3),
        updatedAt = DateObject(date = "2025-03-20 03:15:17.0", timezone = "UTC", timezoneType = 3),
        null
    )
    // AppTheme makes MaterialTheme.colorScheme.primary, which the button's container colour reads,
    // resolve to the app's palette rather than the Material defaults.
    AppTheme {
        return@AppTheme Surface {
            return@Surface ShopCouponInductionPremiumModal(
                coupon = coupon,
                onDismissRequest = {},
                onConfirm = {}
            )
        }
    }
}
