/*
 * Renders one notification as a padded column: the message that the notification's data builds
 * from the current Context, an 8dp gap, then a date string from ProfileHelper for the
 * notification's date, pushed to the end edge. The preview feeds it a sample whose fields are
 * mostly empty or zero, with the LEVEL_UP action.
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.helper.ProfileHelper
import jp.co.bravoro.alligatorxx.modules.notification.data.Notification
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationAction
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationData
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Preview(showBackground = true)
@Composable
fun NotificationSelfItem_Preview(){
    AppTheme{
        // Both timestamps in the sample use the current time, and the second argument is an empty
        // list.
        NotificationSelfItem(
            notification = Notification(
                NotificationData(1, "", "", 0, 0, 0, false, false, System.currentTimeMillis(), System.currentTimeMillis(), NotificationAction.LEVEL_UP.action, 0),
                listOf()
            )
        )
    }
}

@Composable
fun NotificationSelfItem(notification: Notification) {
    // The height follows the minimum intrinsic height of the children, so the row is only as tall
    // as its two texts, the spacer and 16dp of padding on each side.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // getMessage takes the Context so that it can read localized resources; the text comes
        // from notification.notification, not the wrapper.
        val message = notification.notification.getMessage(LocalContext.current)
        Text(
            text = message,
            color = MaterialTheme.colorScheme.onSurface
        )
        Spacer(Modifier.height(8.dp))
        // align(Alignment.End) overrides the column's Start alignment for this child only, so the
        // date sits at the trailing edge while the message stays at the leading edge.
        Text(
            text = ProfileHelper.getRemainingDateString(LocalContext.current, notification.notification.date),
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .align(Alignment.End),
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}
