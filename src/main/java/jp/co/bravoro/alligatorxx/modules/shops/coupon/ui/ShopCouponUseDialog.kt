/*
 * Shows a coupon in a modal dialog with its name, terms, expiry text, a slide control and usage
 * notes, plus a preview with sample data. Sliding launches a coroutine that runs the caller's
 * suspend action, sets a remembered flag so the slide control shows completion, waits one second
 * and then dismisses. The flag is remembered inside the dialog content, so it starts false
 * whenever that content enters composition.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.ui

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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.SlideButton
import jp.co.bravoro.alligatorxx.modules.database.DateData
import jp.co.bravoro.alligatorxx.modules.shops.database.coupon.ShopCoupon
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun ShopCouponUseDialog(
    coupon: ShopCoupon,
    onDismissRequest: () -> Unit,
    onSlideComplete: suspend () -> Unit,
){
    // Work launched here belongs to this composable's scope and is cancelled if
    // ShopCouponUseDialog leaves composition.
    val scope = rememberCoroutineScope()
    // Back press or an outside tap calls onDismissRequest straight away, even while the slide
    // action is still running.
    Dialog(onDismissRequest = {onDismissRequest()}
        ) {
        Card(
            modifier = Modifier.background(Color.Transparent),
            shape = RoundedCornerShape(16.dp)
        ) {
            Column(modifier = Modifier.padding(8.dp),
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
                Text(
                    text = coupon.expiredText(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp)
                )
                // Remembering the flag keeps the completed state across recompositions, and
                // SlideButton receives only its current value.
                val isProcessComplete = remember { mutableStateOf(false) }
                SlideButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.shop_coupon_use),
                    isProcessComplete = isProcessComplete.value,
                    onSlideComplete = {
                        scope.launch(Dispatchers.Main) {
                            // The flag is set only after onSlideComplete returns, so the slide
                            // control shows completion only after the caller's work is done; if
                            // that call throws, the flag is never set and the dialog is not
                            // dismissed.
                            onSlideComplete()
                            isProcessComplete.value = true
                            // Show the completed state briefly before closing
                            delay(1000)
                            // If the scope is cancelled during the delay, this call never happens.
                            onDismissRequest()
                        }
                    })
                Text(
                    text = stringResource(R.string.shop_coupon_notes_on_use),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp)
                )
            }
        }
    }
}

@Preview
@Composable
fun ShopCouponUseDialogPreview(){
    val scope = rememberCoroutineScope()
    val isComplete = remember { mutableStateOf(false) }
    // Fixed sample values, so the preview renders without any database access.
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
    AppTheme {
        Surface {
            // The preview's action launches its own coroutine and returns immediately, so the
            // dialog shows completion and closes without waiting for the two-second delay.
            ShopCouponUseDialog(coupon, {}) {
                scope.launch(Dispatchers.Main) {
                    delay(2000)
                    isComplete.value = true
                }
            }
        }
    }

}
