/*
 * Shows an alert dialog explaining that general users can start breeding with at most two partners
 * at once, and offers a button to check the follow list.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.presentation

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun BreedingLimitModal(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Tapping outside the dialog and pressing the close button both call onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onConfirm) { Text("フォローリストを確認") } },
        dismissButton = { TextButton(onDismiss) { Text("閉じる") } },
        text = {
            Text(
                "一般ユーザーは同時に2名までフリック（繁殖開始）できます。\n" +
                    "有効なフォロワー（ハート2022アップグレードなど）に変更すると、" +
                    "フォローリストからさらに多くの相手を選んで＋アイコンからフリックできます。",
            )
        },
    )
}
