/*
 * Draws one notification as a full-width tappable column: the message on top, an 8dp gap, then a
 * date-derived string pushed to the right edge. Both strings are read from
 * notification.notification using the current Android context. Tapping anywhere in the row hands
 * the same Notification back through onClick.
 */
package jp.co.bravoro.alligatorxx.modules.notification.presentation

import androidx.compose.foundation.clickable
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
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun NotificationInductionPremiumItem(
    notification: Notification,
    onClick: (Notification) -> Unit
) {
    // clickable comes before padding, so the 16dp inset is part of the tap target.
    // IntrinsicSize.Min limits the height to the children's minimum intrinsic height, which gives
    // SpaceBetween a finite height to split.
    Column(
        Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clickable { onClick(notification) }
            .padding(16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 16dp end padding keeps long messages clear of the right edge, while fillMaxWidth
        // lets them wrap.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 16.dp),
            text = notification.notification.getMessage(LocalContext.current),
            color = MaterialTheme.colorScheme.onSurface
        )
        Spacer(modifier = Modifier.height(8.dp))
        // align(Alignment.End) overrides the column's Start alignment for this child only, so the
        // date sits at the right.
        Text(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .align(Alignment.End),
            text = ProfileHelper.getRemainingDateString(LocalContext.current, notification.notification.date),
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}

@Preview(showBackground = true)
@Composable
fun NotificationInductionPremiumItem_Preview() {
    AppTheme {
    }
}
