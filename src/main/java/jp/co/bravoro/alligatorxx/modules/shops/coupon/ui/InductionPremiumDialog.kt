/*
 * Shows a modal dialog with a shop coupon's name, terms of use and expiry text, followed by a
 * fixed premium-upgrade message and one button. It keeps no state: the caller decides whether it
 * is shown by composing it or not. Outside dismissal, such as a back press or a tap outside, calls
 * only onDismissRequest. The button calls onConfirm and then onDismissRequest, so the caller can
 * use the same handler to hide the dialog after either path.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.database.DateData
import jp.co.bravoro.alligatorxx.modules.shops.database.coupon.ShopCoupon
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * The caller must stop composing this dialog when onDismissRequest runs; otherwise it stays on
 * screen.
 */
@Composable
fun InductionPremiumDialog(coupon: ShopCoupon,
                           onDismissRequest: () -> Unit,
                           onConfirm: () -> Unit) {
    // Dismissing from outside never calls onConfirm, so the caller can tell a cancel from a
    // confirm.
    Dialog(onDismissRequest = { onDismissRequest() }) {
        Card(
            modifier = Modifier.background(color = Color.Transparent),
            shape = RoundedCornerShape(16.dp),
        ) {
            Column(
                modifier = Modifier.padding(8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = coupon.name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp)
                )
                Text(
                    text = coupon.termsOfUse,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp)
                )
                // The expiry line comes from the coupon's expiredText(); this composable adds no
                // date formatting of its own.
                Text(
                    text = coupon.expiredText(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp)
                )
                // The 16dp gap separates the coupon's own details from the generic upgrade message
                // below.
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(16.dp))
                Text(
                    text = stringResource(R.string.shop_coupon_introduction_premium_message),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp)
                )
                // onConfirm runs before onDismissRequest, so the confirm handler starts its work
                // while the dialog is still composed.
                OutlinedButton(
                    onClick = {
                        onConfirm()
                        onDismissRequest()
                    },
                    modifier = Modifier,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primary
                    )
                ) {
                    Text(text = stringResource(id = R.string.premium_gradation_button_label))
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PremiumInductionDialogPreview() {
    // The dialog reads name and termsOfUse directly and reaches the coupon otherwise only through
    // expiredText().
    val coupon = ShopCoupon().apply {
        id = 1
        shopId = 1
        name = "クーポンの名前"
        termsOfUse = "利用規約です。"
        used = 1
        expiresAt = DateData().apply {
            date = "2023-03-20 03:15:17.0"
            timezoneType = 3
            timezone = "UTC"
        }
    }
    // AppTheme provides the colorScheme, so the button's primary container colour matches the
    // app's theme.
    AppTheme {
        Surface {
            // Both callbacks are no-ops here, so neither dismissing nor pressing the button has
            // any effect in the preview.
            InductionPremiumDialog(
                coupon = coupon,
                {},
                {})
        }
    }
}
