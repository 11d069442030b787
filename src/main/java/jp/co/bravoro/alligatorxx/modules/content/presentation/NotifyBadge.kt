/*
 * Draws the notification bell icon with a pill-shaped count badge taken from uiState.notifyCount.
 * The badge appears only for a positive count, and numbers above 99 are capped as "99+".
 */
package jp.co.bravoro.alligatorxx.modules.content.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
fun NotifyBadge(uiState: ContentsUiState) {
    BadgedBox(
        badge = {
            if (uiState.notifyCount > 0) {
                // RoundedCornerShape(50) rounds each corner by 50 percent, so the padded box
                // becomes a pill, or a circle when the text is short.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .background(
                            color = MaterialTheme.colorScheme.primary // ✅ プライマリ色
                        )
                        .padding(horizontal = 8.dp, vertical = 4.dp),  // ✅ 文字の周りに余白
                    contentAlignment = Alignment.TopStart              // ✅ 文字を左寄せ
                ) {
                    // A count of 5 shows "5", 99 shows "99", and 100 or more shows "99+". A count
                    // of zero or below draws no badge at all.
                    Text(
                        text = if (uiState.notifyCount   > 99) "99+" else uiState.notifyCount.toString(),
                        color = MaterialTheme.colorScheme.onPrimary,   // ✅ 背景色に対するテキストカラー
                        style = MaterialTheme.typography.labelSmall    // ✅ 小さめの文字
                    )
                }
            }
        }
    ) {
        // The bell is always drawn, with or without a badge.
        Icon(Icons.Filled.Notifications, contentDescription = "通知")
    }
}
