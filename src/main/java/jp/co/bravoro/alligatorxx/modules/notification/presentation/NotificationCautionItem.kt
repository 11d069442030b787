/*
 * Renders a caution notification as a column. The message is shown in red at the top, and a
 * remaining-time string derived from the notification's date is aligned to the right edge. The
 * column uses its intrinsic minimum height with SpaceBetween, which keeps the two texts at
 * opposite ends. A preview renders one sample caution inside AppTheme.
 */
package jp.co.bravoro.alligatorxx.modules.notification.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.helper.ProfileHelper
import jp.co.bravoro.alligatorxx.modules.notification.data.Notification
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationAction
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationData
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun NotificationCautionItem(notification: Notification){
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // getMessage needs a Context, which is read from the composition's LocalContext. The
        // colour is fixed to red regardless of the theme's scheme.
        Text(text = notification.notification.getMessage(LocalContext.current), color = Color.Red)
        Spacer(modifier = Modifier.height(8.dp))
        // Inside a Start-aligned Column, align(Alignment.End) moves only this text to the right
        // edge. The wrapContent modifiers stop it from stretching to full width, and its colour
        // follows the theme's onSurface.
        Text(
            text = ProfileHelper.getRemainingDateString(
                LocalContext.current,
                notification.notification.date
            ),
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .align(Alignment.End),
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}

@Preview(showBackground = true)
@Composable
fun NotificationCautionItem_Preview(){
    AppTheme{
        // The sample uses NotificationAction.CAUTION's action value and sets both timestamps to
        // the current time, so the remaining-date string is computed against now.
        NotificationCautionItem(Notification(NotificationData(0, "", "1時間後に破棄されますよ", 0, 0, 0, false, false, System.currentTimeMillis(), System.currentTimeMillis(), NotificationAction.CAUTION.action, 0), listOf()))
    }
}
