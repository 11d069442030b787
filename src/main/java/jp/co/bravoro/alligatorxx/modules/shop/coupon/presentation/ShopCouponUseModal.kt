/*
 * Shows a dialog card for one coupon, with its name, its terms of use, its formatted expiry date,
 * a slide-to-use button and a usage note. When the button reports a completed slide, a coroutine
 * waits for the caller's suspend callback. It then marks the button complete, pauses and asks the
 * caller to dismiss. The completion flag lives in the dialog's composition, and the coroutine
 * scope comes from the enclosing composable.
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.shop.coupon.data.ShopCoupon
import jp.co.bravoro.alligatorxx.modules.shop.coupon.presentation.parts.ShopCouponSlideButton
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * onSlideComplete is a suspend function, so the modal shows the completed state only after the
 * caller's work returns.
 */
@Composable
fun ShopCouponUseModal(coupon: ShopCoupon, onDismissRequest: () -> Unit, onSlideComplete: suspend () -> Unit) {
    // This scope is bound to this composable's place in the composition, so if the modal leaves
    // the composition, a pending delay or dismissal is cancelled.
    val coroutineScope = rememberCoroutineScope()
    // Dialog passes onDismissRequest on for back presses and outside taps, and the completion flow
    // below calls the same lambda.
    Dialog(onDismissRequest) {
        Card(
            modifier = Modifier.background(Color.Transparent),
            shape = RoundedCornerShape(16.dp)
        ) {
            Column(
                modifier = Modifier.Companion.padding(8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = coupon.name,
                    modifier = Modifier.Companion.fillMaxWidth().padding(8.dp),
                )
                Text(
                    text = coupon.termsOfUse,
                    modifier = Modifier.Companion.fillMaxWidth().padding(8.dp),
                )
                // expiresAt is formatted with the pattern held in the datetime_native_string
                // resource, and that text fills the argument of the expiry prefix string.
                Text(
                    text = stringResource(
                        R.string.shop_coupon_prefix_expiration_date,
                        coupon.expiresAt.format(stringResource(R.string.datetime_native_string)),
                    ),
                    modifier = Modifier.Companion.fillMaxWidth().padding(8.dp),
                )
                // The flag starts false each time this content enters the composition. It is read
                // by the slide button as its isComplete state.
                var isProcessComplete by remember { mutableStateOf(false) }
                ShopCouponSlideButton(
                    modifier = Modifier.Companion.fillMaxWidth(),
                    text = stringResource(R.string.shop_coupon_use),
                    isComplete = isProcessComplete,
                    onSlideComplete = {
                        // Mark as complete once the callback finishes, then close the dialog after a short pause
                        coroutineScope.launch(Dispatchers.Main) {
                            // If the callback throws, the lines after it are skipped, so the
                            // button never turns complete and the dialog is not dismissed.
                            onSlideComplete()
                            isProcessComplete = true
                            // The one-second pause keeps the completed button visible before the
                            // dialog closes.
                            delay(1000)
                            onDismissRequest()
                        }
                    },
                )
                Text(
                    text = stringResource(R.string.shop_coupon_notes_on_use),
                    modifier = Modifier.Companion.fillMaxWidth().padding(8.dp)
                )
            }
        }
    }
}

/**
 * The preview renders the modal with a sample coupon built from fixed DateObject values inside the
 * app theme.
 */
@Preview
@Composable
private fun ShopCouponUseModal_Preview() {
    val coroutineScope = rememberCoroutineScope()
    var isComplete by remember { mutableStateOf(false) }
    val coupon = ShopCoupon(
        id = 1,
        shopId = 1,
        name = "クーポンの名前",
        termsOfUse = "利用規約です。",
        used = 1,
        expiresAt = DateObject("2025-03-20 03:15:17.0", "UTC", 3),
        createdAt = DateObject("2025-03-20 03:15:17.0", "UTC", 3),
        updatedAt = DateObject("2025-03-20 03:15:17.0", "UTC", 3),
        deletedAt = null,
    )
    AppTheme {
        Surface {
            ShopCouponUseModal(
                coupon = coupon,
                onDismissRequest = {},
                onSlideComplete = {
                    coroutineScope.launch(Dispatchers.Main) {
                        delay(2000)
                        isComplete = true
                    }
                }
            )
        }
    }
}
