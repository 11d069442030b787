/*
 * Draws one followed user in the album follow list as a full-width clickable row. The left side is
 * a 90dp thumbnail and the right side is a column with the name, country, physical data and
 * relative update time. Values come from two places: the user's own fields come from AlbumFollow,
 * and the display settings (unit system, protection flag) come from AlbumFollowUiState. The
 * preview puts the item inside AppTheme with default state and test data.
 */
package jp.co.bravoro.alligatorxx.modules.album.follow.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.modules.album.follow.data.AlbumFollow
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Country
import jp.co.bravoro.alligatorxx.modules.profile.presentation.PhysicalData
import jp.co.bravoro.alligatorxx.modules.profile.presentation.RelativeDateTime
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Thumbnail
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun AlbumFollowItem(
    uiState: AlbumFollowUiState,
    followUser: AlbumFollow,
    onClick: (AlbumFollow) -> Unit
) {
    // Because clickable comes before padding, taps on the 16dp padding area also count, and
    // onClick receives the whole AlbumFollow rather than a single field.
    Row(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .clickable(onClick = { onClick(followUser) })
        .padding(16.dp)) {

        // Thumbnail gets the unit system's raw value as distanceUnit, while PhysicalData below
        // gets the UnitSystem itself. useMask follows the protection flag directly.
        Thumbnail(
            modifier = Modifier.size(90.dp),
            imageNumber = followUser.data.thumbnail,
            profileImages = followUser.profileImages.map {
                // Each follow-user image is copied into a new database ProfileImage, because that
                // is the element type the profileImages argument expects here.
                ProfileImage().apply {
                    publicKey = it.publicKey
                    imageNumber = it.imageNumber
                    isMask = it.isMask
                    fileName = it.fileName
                    // updatedAt is unwrapped to its timestamp, matching how loginAt and the row's
                    // updatedAt are passed.
                    updatedAt = it.updatedAt.timestamp
                }
            },
            isBreeding = followUser.data.isBreedingFollower,
            isFavorite = followUser.data.isFavoriteFollower,
            lastLoginTime = followUser.data.loginAt.timestamp,
            howlingType = followUser.data.howlingType.type,
            distanceUnit = uiState.unitSystem.value,
            useMask = uiState.isUserProtection
        )

        Spacer(modifier = Modifier.width(16.dp))

        // The column is stacked top to bottom in this order: name, country, height/weight/age in
        // the chosen unit system, then how long ago the data was updated.
        Column {
            Text(text = followUser.data.name)
            Country(followUser.data.country)
            PhysicalData(
                height = followUser.data.height,
                weight = followUser.data.weight,
                age = followUser.data.age,
                unit = uiState.unitSystem,
            )
            RelativeDateTime(
                timestamp = followUser.data.updatedAt.timestamp
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun AlbumFollowItem_Preview() {
    // The default AlbumFollowUiState means the preview shows metric units with useMask set to
    // true.
    AppTheme {
        AlbumFollowItem(
            uiState = AlbumFollowUiState(),
            followUser = AlbumFollow.testData(),
            onClick = {}
        )
    }
}
