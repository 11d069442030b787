/*
 * Draws one row of an album's follower list: a tappable area with a thumbnail, profile details, a
 * status line and a single action button. The AlbumFollower supplies what is shown, and
 * AlbumFollowerUiState supplies the unit system and the mask flag. The follower's state picks both
 * the status text and the button. REQUEST shows a pending label in the error color and a permit
 * button that calls onAllowClick. Any other state shows a shared label and an outlined reject
 * button that calls onDenyClick. Each callback receives the same follower object, so the caller
 * carries out the action.
 */
package jp.co.bravoro.alligatorxx.modules.album.follower.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.album.common.api.AlbumStatus
import jp.co.bravoro.alligatorxx.modules.album.follower.data.AlbumFollower
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Country
import jp.co.bravoro.alligatorxx.modules.profile.presentation.PhysicalData
import jp.co.bravoro.alligatorxx.modules.profile.presentation.RelativeDateTime
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Thumbnail
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Holds no state of its own and reports taps only through its three callbacks.
 */
@Composable
fun AlbumFollowerItem(
    modifier: Modifier = Modifier,
    uiState: AlbumFollowerUiState,
    followerUser: AlbumFollower,
    onClick: (AlbumFollower)-> Unit,
    onAllowClick: (AlbumFollower)-> Unit,
    onDenyClick: (AlbumFollower)-> Unit,
) {
    // The full-width modifier comes first and the caller's modifier is added with then, so caller
    // padding or size adds to the full width instead of replacing it.
    Box(modifier = Modifier.fillMaxWidth().then(modifier)) {
        // サムネイルエリア
        Row(
            modifier = Modifier.fillMaxWidth()
                .wrapContentHeight()
                .clickable { onClick(followerUser) }
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // サムネイル画像
            Thumbnail(
                modifier = Modifier.size(90.dp),
                imageNumber = followerUser.data.thumbnail,
                profileImages = followerUser.profileImages.map {
                    // Each follower image is copied field by field into a new ProfileImage, the
                    // type Thumbnail takes; updatedAt is passed as its timestamp value.
                    ProfileImage().apply {
                        publicKey = it.publicKey
                        imageNumber = it.imageNumber
                        isMask = it.isMask
                        fileName = it.fileName
                        updatedAt = it.updatedAt.timestamp
                    }
                },
                isBreeding = followerUser.data.isBreedingFollower,
                isFavorite = followerUser.data.isFavoriteFollower,
                lastLoginTime = followerUser.data.loginAt.timestamp,
                howlingType = followerUser.data.howlingType.type,
                distanceUnit = uiState.unitSystem.value,
                useMask = uiState.isUserProtection,
            )
            // 16dp gap between the 90dp thumbnail and the text column.
            Spacer(modifier = Modifier.width(16.dp))
            // Weighted children are measured after the thumbnail, spacer and button, so the column
            // gets only the width left over and the button keeps its place.
            Column(
                modifier = Modifier.weight(1.0f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(followerUser.data.name)
                Country(country = followerUser.data.country)
                // Uses the same unit system as the thumbnail's distance value.
                PhysicalData(
                    height = followerUser.data.height,
                    weight = followerUser.data.weight,
                    age = followerUser.data.age,
                    unit = uiState.unitSystem
                )
                // Shows the data's update time, not the login time given to the thumbnail.
                RelativeDateTime(timestamp = followerUser.data.updatedAt.timestamp)
                // Only REQUEST counts as pending; every other status shows the shared label.
                if(followerUser.data.state == AlbumStatus.REQUEST) {
                    Text(
                        text = stringResource(R.string.album_follower_status_pending_requests),
                        color = MaterialTheme.colorScheme.error
                    )
                }
                else {
                    Text(text = stringResource(R.string.album_follower_status_shared))
                }
            }

            // Repeats the status check, so the permit button always appears with the pending label
            // and the reject button with the shared label.
            if(followerUser.data.state == AlbumStatus.REQUEST) {

                // Row children align to the top, but this button is centered vertically, and
                // widthIn keeps it at least 80dp wide even with a short label.
                Button(
                    modifier = Modifier.align(alignment = Alignment.CenterVertically).widthIn(min = 80.dp),
                    onClick = { onAllowClick(followerUser) },
                    contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp)
                ) {
                    Text(stringResource(R.string.album_follower_permit))
                }
            }
            else {
                // Outlined button with the same alignment and minimum width as the permit button.
                OutlinedButton(
                    modifier = Modifier.align(alignment = Alignment.CenterVertically).widthIn(min = 80.dp),
                    onClick = { onDenyClick(followerUser) },
                    contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp)
                ){
                    Text(stringResource(R.string.album_follower_reject))
                }
            }
        }
    }
}


/**
 * Renders with a default AlbumFollowerUiState and AlbumFollower.testData, and taps do nothing.
 */
@Preview(showBackground = true)
@Composable
fun AlbumFollowerItem_Preview() {
    // AppTheme supplies the MaterialTheme that the error color is read from.
    AppTheme {
        AlbumFollowerItem(
            uiState = AlbumFollowerUiState(),
            followerUser = AlbumFollower.testData(),
            onClick = {},
            onAllowClick = {},
            onDenyClick = {}
        )
    }
}
