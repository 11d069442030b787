/*
 * Builds a Material 3 bottom sheet of call options from plain callbacks. The public modal decides
 * which permission row to show from incomingPermission, and the private CallOptionsMenuItem draws
 * every row as an icon and a label in one tappable full-width line. No state is held here except
 * the sheet state that Compose remembers, so whatever a tap should change must happen in the
 * caller's callbacks.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.HowToReg
import androidx.compose.material.icons.filled.VideoCameraFront
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.call_user_permission.IncomingPermission

/**
 * The call options sheet of CallOptionsDialogFragment as a composable: voice call, video call, and
 * rejecting (onDeny) or allowing again (onAllow) incoming calls from this user. Each item only
 * calls its callback; the caller hides the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CallOptionsModal(
    incomingPermission: IncomingPermission,
    onVoiceCall: () -> Unit,
    onVideoCall: () -> Unit,
    onDeny: () -> Unit,
    onAllow: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Swiping the sheet away or tapping outside it reports onDismissRequest, which goes to the
    // same onDismiss as the Close row, so the caller handles both alike.
    ModalBottomSheet(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        sheetState = rememberModalBottomSheetState(),
        onDismissRequest = onDismiss
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // 8 dp here and at the bottom keep the first and last rows off the sheet edges.
            Spacer(Modifier.height(8.dp))
            // Voice and video rows are shown whatever the permission is.
            CallOptionsMenuItem(Icons.Default.Call, stringResource(R.string.call_voice_title), onVoiceCall)
            CallOptionsMenuItem(Icons.Default.VideoCameraFront, stringResource(R.string.call_video_title), onVideoCall)
            // NOT_DETERMINED is handled like ALLOW and offers rejection; only DENY offers to cancel it.
            when (incomingPermission) {
                IncomingPermission.NOT_DETERMINED,
                IncomingPermission.ALLOW -> CallOptionsMenuItem(
                    Icons.Default.Block,
                    stringResource(R.string.reject_outgoing_from_this_person),
                    onDeny
                )

                // For the three listed values exactly one permission row appears, giving four rows
                // in all: voice, video, permission and close.
                IncomingPermission.DENY -> CallOptionsMenuItem(
                    Icons.Default.HowToReg,
                    stringResource(R.string.cancel_reject_outgoing_from_this_person),
                    onAllow
                )
            }
            // Close reuses onDismiss, so tapping it acts the same as dismissing the sheet.
            CallOptionsMenuItem(Icons.Default.Close, stringResource(R.string.close), onDismiss)
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * One option row, 56 dp tall. The clickable covers the full row width, not only the icon or the
 * text.
 */
@Composable
private fun CallOptionsMenuItem(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.width(12.dp))
        // The icon has no contentDescription, so screen readers announce only the row's label
        // text.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Spacer(Modifier.width(12.dp))
        // The row runs 12 dp, 24 dp icon, 12 dp, label, 12 dp. The label's weight takes the
        // leftover width, so a long label wraps instead of pushing out the end padding.
        Text(
            text = label,
            style = MaterialTheme.typography.labelLarge,
            modifier = Modifier.weight(1f)
        )
        Spacer(Modifier.width(12.dp))
    }
}
