/*
 * Shows a dialog that asks the user to allow notifications, and leaves dismissal and navigation to
 * the caller. The confirm button calls onNavigateToSettings and then onDismissRequest, so the
 * dialog closes after navigating. The dismiss button and a tap outside only call onDismissRequest.
 * The dialog keeps no visibility state of its own, so the caller must stop showing it.
 */
package jp.co.bravoro.alligatorxx.modules.location

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun PushNotificationPermissionGrantInductionModal(
    onDismissRequest: () -> Unit,
    onNavigateToSettings: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(
                onClick = {
                    onNavigateToSettings.invoke()
                    onDismissRequest.invoke()
                }
            ) {
                Text(text = "設定画面へ行く")
            }
        },
        dismissButton = {
            TextButton(
                onClick = {
                    onDismissRequest.invoke()
                }
            ) {
                Text(text = "さあね")
            }
        },
        title = {
            Text(text = "通知を許可して\n地域警備隊になろう")
        },
        text = {
            Text(text = "現在あなたの地域警備隊に登録されている人が爬虫類大好き人間の情報を受け取ります。")
        }
    )
}
