/*
 * Draws one row of the notification list for a notification about another user: the message on the
 * left and, on the right, a 60 dp thumbnail with the relative date under it. The whole row is
 * clickable. The text and thumbnail data come from the inner notification record and its profile
 * images. The screen's NotificationUiState supplies the distance unit and the masking flag that
 * the thumbnail needs.
 */
package jp.co.bravoro.alligatorxx.modules.notification.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import jp.co.bravoro.alligatorxx.helper.ProfileHelper
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage
import jp.co.bravoro.alligatorxx.modules.notification.data.Notification
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Thumbnail
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun NotificationOtherItem(
    uiState: NotificationUiState,
    notification: Notification,
    onClick: (Notification) -> Unit,
) {
    // ConstraintLayout is used because the message's width depends on where the thumbnail sits,
    // and the thumbnail's position depends on the date below it.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable {
                // The whole Notification wrapper goes back to the caller, so the caller decides
                // what a tap does.
                onClick(notification)
            }
            .padding(16.dp),
    ) {
        val (message, date, thumbnail) = createRefs()

        // This chains the message and the date vertically with SpreadInside, so the two ends of
        // the chain rest against its bounds.
        createVerticalChain(message, date, chainStyle = ChainStyle.SpreadInside)

        Text(
            text = notification.notification.getMessage(LocalContext.current),
            modifier = Modifier
                .constrainAs(message) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    // The message ends 16 dp before the thumbnail. Combined with
                    // fillToConstraints, long text wraps inside that space and does not run under
                    // the image.
                    end.linkTo(thumbnail.start, margin = 16.dp)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                },
            color = MaterialTheme.colorScheme.onSurface,
        )

        Text(
            text = ProfileHelper.getRemainingDateString(
                LocalContext.current,
                notification.notification.date
            ),
            modifier = Modifier
                .constrainAs(date) {
                    // The date hangs below the thumbnail and is aligned to its right edge, not to
                    // the parent.
                    top.linkTo(thumbnail.bottom)
                    end.linkTo(thumbnail.end)
                },
            color = MaterialTheme.colorScheme.onSurface
        )

        Thumbnail(
            modifier = Modifier
                .constrainAs(thumbnail) {
                    start.linkTo(message.end)
                    end.linkTo(parent.end)
                    // The thumbnail's bottom sits 8 dp above the date's top, so the image and the
                    // date position each other as a pair, with the pair anchored to the parent's
                    // end.
                    bottom.linkTo(date.top, margin = 8.dp)
                }
                .size(60.dp),
            imageNumber = notification.notification.thumbnail,
            // Copy the notification's profile images into ProfileImage entities
            profileImages = notification.profileImages.map { image ->
                ProfileImage().apply {
                    publicKey = image.publicKey
                    imageNumber = image.imageNumber
                    isMask = image.isMask
                    fileName = image.fileName
                    updatedAt = image.updatedAt
                }
            },
            isBreeding = notification.notification.isBreedingFollower,
            isFavorite = notification.notification.isFavoriteFollower,
            lastLoginTime = notification.notification.loginDate,
            distanceUnit = uiState.unitSystem.value,
            useMask = uiState.isUserProtection
        )
    }
}

@Preview(
    showSystemUi = true,
    showBackground = true
)
@Composable
fun NotificationOtherItem_Preview() {
    AppTheme {
    }
}
