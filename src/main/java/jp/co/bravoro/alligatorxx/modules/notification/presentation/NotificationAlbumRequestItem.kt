/*
 * Renders one notification row in which another user asks about an album. A ConstraintLayout
 * places the message text and the relative time in a vertical column on the left, an icon button
 * in the middle and the sender's thumbnail on the right. Tapping the row passes the notification
 * to onClick, and tapping the icon passes it to onNotifyIconClick. The thumbnail's unit system and
 * masking come from the shared uiState.
 */
package jp.co.bravoro.alligatorxx.modules.notification.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import jp.co.bravoro.alligatorxx.helper.ProfileHelper
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage
import jp.co.bravoro.alligatorxx.modules.notification.data.Notification
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Thumbnail
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun NotificationAlbumRequestItem(
    uiState: NotificationUiState,
    notification: Notification,
    onClick: (notification: Notification) -> Unit,
    onNotifyIconClick: (notification: Notification) -> Unit
) {
    // clickable comes before padding, so the 16dp padding area also responds to taps on the row.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onClick(notification) }
            .padding(16.dp),

    ) {
        val (textRef: ConstrainedLayoutReference, albumIconRef: ConstrainedLayoutReference, timeRef: ConstrainedLayoutReference, thumbnailRef: ConstrainedLayoutReference) = createRefs()
        // SpreadInside pins the message to the top and the time to the bottom, and puts any extra
        // height between them.
        createVerticalChain(
            textRef,
            timeRef,
            chainStyle = ChainStyle.SpreadInside
        )

        val context = LocalContext.current
        val n = notification.notification

        Text(
            modifier = Modifier
                .constrainAs(textRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    // The text and the icon link to each other's edges, so the icon sits directly
                    // right of the text column.
                    end.linkTo(albumIconRef.start)
                    bottom.linkTo(timeRef.top)
                    // fillToConstraints limits the text width to the space from the parent start
                    // to the icon, so long messages wrap instead of running under the icon.
                    width = Dimension.fillToConstraints
                },
            text = n.getMessage(context),
            color = MaterialTheme.colorScheme.onSurface
        )

        // The button handles its own taps, so they call onNotifyIconClick rather than the row's
        // onClick.
        IconButton(
            modifier = Modifier
                .constrainAs(albumIconRef) {
                    start.linkTo(textRef.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // The 8dp margin keeps the icon apart from the thumbnail.
                    end.linkTo(thumbnailRef.start, margin = 8.dp)
                },
            onClick = { onNotifyIconClick(notification) }
        ) {
            ComposableSingletonsNotificationAlbumRequestItemKt.lambda1()
        }


        // ProfileHelper builds the time label from the notification's date using the current
        // context.
        val remaining = ProfileHelper.getRemainingDateString(context, n.date)
        Text(
            modifier = Modifier
                .constrainAs(timeRef) {
                    // The 16dp top margin keeps the time at least that far below the message, and
                    // the label is aligned to the right edge.
                    top.linkTo(textRef.bottom, margin = 16.dp)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
            text = remaining,
            color = MaterialTheme.colorScheme.onSurface
        )

        Thumbnail(
            modifier = Modifier
                .constrainAs(thumbnailRef) {
                    // Only horizontal links are set for the thumbnail, and its size is fixed at
                    // 60dp.
                    start.linkTo(albumIconRef.end)
                    end.linkTo(parent.end)
                }
                .size(60.dp),
            imageNumber = n.thumbnail,
            profileImages = notification.profileImages.map { img ->
                ProfileImage().apply {
                    publicKey = img.publicKey
                    imageNumber = img.imageNumber
                    isMask = img.isMask
                    fileName = img.fileName
                    updatedAt = img.updatedAt
                }
            },
            isBreeding = n.isBreedingFollower,
            isFavorite = n.isFavoriteFollower,
            lastLoginTime = n.loginDate,
            distanceUnit = uiState.unitSystem.value,
            useMask = uiState.isUserProtection
        )
    }
}

/**
 * The preview wraps its content in AppTheme, so the colours come from the app theme.
 */
@Preview(showBackground = true)
@Composable
fun NotificationAlbumRequestItem_Preview() {
    AppTheme {
        ComposableSingletonsNotificationAlbumRequestItemKt.lambda2()
    }
}
