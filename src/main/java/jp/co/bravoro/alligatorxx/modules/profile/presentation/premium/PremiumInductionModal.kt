/*
 * Shows a Material 3 dialog inviting the user to premium registration and reports the choice
 * through two callbacks. The dialog keeps no visibility state, so the caller decides when to
 * compose it and must stop composing it to close it.
 */
package jp.co.bravoro.alligatorxx.modules.profile.presentation.premium

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@Composable
fun PremiumInductionModal(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // A back press, a tap outside and the close button all call onDismiss, so the caller handles
    // dismissal in one place.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text("登録ページへ進む")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("閉じる")
            }
        },
        text = {
            Text(
                modifier = Modifier
                .testTag("premiumInductionModal"),
                text =
                    "Premium会員登録のご案内\n\n" +
                            "プロフィール写真機能をご利用いただくには、「マッチングアプリ極」のPremium会員である必要があります。\n\n" +
                            "登録は簡単で、月額500円(税込)でご利用いただけます。\n\n" +
                            "Premium会員になると以下の特典がご利用いただけます：\n" +
                            "・マッチングアプリ極ホテルでのマッチングが可能\n" +
                            "・マッチングアプリ極ホテルでのマッチング成立時にメッセージの送受信が可能\n\n" +
                            "登録ページへ進みますか？"
            )
        }
    )
}
