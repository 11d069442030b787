/*
 * Lays out a horizontal strip of another user's profile photos: one 120dp tile for the selected
 * image, 60dp tiles for the other slots 1 to 3, and a final album tile with a lock badge and
 * count. Each photo tile reports its slot number through onImageClick, so the caller picks the new
 * selection and recomposes with a new imageNumber. The album tile loads its own remote picture
 * with Coil and calls albumImageClick. In layout previews every tile becomes a bundled sample
 * drawable, so no network loads or Thumbnail rendering happen there.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation.profile_image

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.album.common.api.AlbumStatus
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Thumbnail
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * profileImages may hold any subset of slots. imageNumber picks the large tile and is also the
 * slot left out of the small tiles. thumbnailName and maskName choose the album picture, and
 * status and albumCount feed its badge.
 */
@Composable
fun ProfileImages(
    modifier: Modifier = Modifier,
    profileImages: List<ProfileImage>,
    imageNumber: Int,
    onImageClick: (Int) -> Unit,
    isBreedingFollower: Boolean,
    isFavoriteFollower: Boolean,
    loginAt: DateObject,
    howlingType: HowlingType,
    thumbnailName: String?,
    maskName: String?,
    albumCount: Int,
    status: AlbumStatus?,
    albumImageClick: () -> Unit,
    isUserProtection: Boolean
) {
    // Bottom alignment lines the 60dp tiles up with the lower edge of the 120dp tile, with 8dp
    // gaps between every tile.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        // LocalInspectionMode is true inside the preview tooling, where the else branch shows
        // sample drawables instead of loaded images.
        if (!LocalInspectionMode.current) {
            // Only the large tile gets the breeding, favorite, last-login and howling values; the
            // small tiles pass only the slot and the mask setting. Clicking it reports the
            // already-selected imageNumber again.
            Thumbnail(
                modifier = Modifier
                    .size(120.dp)
                    .background(Color.Black.copy(alpha = 0.5f))
                    .clickable { onImageClick(imageNumber) },
                imageNumber = imageNumber,
                profileImages = profileImages.map {
                    // Each entry is rebuilt from its imageNumber, isMask, fileName and updatedAt
                    // before it goes to Thumbnail; the same mapping is repeated for each small
                    // tile.
                    ProfileImage(
                        imageNumber = it.imageNumber,
                        isMask = it.isMask,
                        fileName = it.fileName,
                        updatedAt = it.updatedAt,
                    )
                },
                isBreeding = isBreedingFollower,
                isFavorite = isFavoriteFollower,
                lastLoginTime = loginAt.timestamp,
                howlingType = howlingType.type,
                useMask = isUserProtection
            )
            // The three slot blocks below each skip the selected slot, so for imageNumber 2 the
            // row reads large 2, small 1, small 3, album. An imageNumber outside 1 to 3 keeps all
            // three small tiles.
            if (imageNumber != 1) {
                // A slot with no matching entry in profileImages becomes a plain dimmed box with
                // no click handler, so the slot still takes its 60dp place in the row.
                if (profileImages.any { it.imageNumber == 1 })
                    Thumbnail(
                        modifier = Modifier
                            .size(60.dp)
                            .background(Color.Black.copy(alpha = 0.5f))
                            .clickable { onImageClick(1) },
                        imageNumber = 1,
                        profileImages = profileImages.map {
                            ProfileImage(
                                imageNumber = it.imageNumber,
                                isMask = it.isMask,
                                fileName = it.fileName,
                                updatedAt = it.updatedAt
                            )
                        },
                        useMask = isUserProtection
                    )
                else
                    Box(
                        modifier = Modifier
                            .size(60.dp)
                            .background(Color.Black.copy(alpha = 0.5f))
                    )
            }
            // Same rule as slot 1, applied to slot 2: skipped when selected, dimmed box when
            // missing.
            if (imageNumber != 2) {
                if (profileImages.any { it.imageNumber == 2 })
                    Thumbnail(
                        modifier = Modifier
                            .size(60.dp)
                            .background(Color.Black.copy(alpha = 0.5f))
                            .clickable { onImageClick(2) },
                        imageNumber = 2,
                        profileImages = profileImages.map {
                            ProfileImage(
                                imageNumber = it.imageNumber,
                                isMask = it.isMask,
                                fileName = it.fileName,
                                updatedAt = it.updatedAt
                            )
                        },
                        useMask = isUserProtection
                    )
                else
                    Box(
                        modifier = Modifier
                            .size(60.dp)
                            .background(Color.Black.copy(alpha = 0.5f))
                    )
            }
            // Same rule for slot 3, the last photo slot shown before the album tile.
            if (imageNumber != 3) {
                if (profileImages.any { it.imageNumber == 3 })
                    Thumbnail(
                        modifier = Modifier
                            .size(60.dp)
                            .background(Color.Black.copy(alpha = 0.5f))
                            .clickable { onImageClick(3) },
                        imageNumber = 3,
                        profileImages = profileImages.map {
                            ProfileImage(imageNumber = it.imageNumber, isMask = it.isMask, fileName = it.fileName, updatedAt = it.updatedAt)
                        },
                        useMask = isUserProtection
                    )
                else
                    Box(
                        modifier = Modifier
                            .size(60.dp)
                            .background(Color.Black.copy(alpha = 0.5f))
                    )
            }

            // The Box stacks the lock badge over the album picture, because later children draw
            // above earlier ones.
            Box {
                // With neither name set, the tile is an empty dimmed box that only responds to
                // clicks when albumCount is above zero; with zero albums the click is disabled.
                if (thumbnailName == null && maskName == null) {
                    Box(
                        modifier = Modifier
                            .size(60.dp)
                            .background(Color.Black.copy(alpha = 0.5f))
                            .clickable(
                                enabled = albumCount > 0
                            ) { albumImageClick() }
                    )
                } else {
                    val context = LocalContext.current
                    // The thumbnail name wins when both are present, and maskName is used only
                    // when thumbnailName is null, so for thumbnail "a" and mask "b" the thumbnail
                    // path is loaded. This tile is clickable whatever albumCount is. Crop fills
                    // the 60dp square without letterboxing.
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(
                                if (thumbnailName != null) "https://cdn.photos.example/images/album/thumbnail/$thumbnailName"
                                else "https://cdn.photos.example/images/album/mask/$maskName"
                            )
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .size(60.dp)
                            .background(Color.Black.copy(alpha = 0.5f))
                            .clickable { albumImageClick() },
                        contentScale = ContentScale.Crop
                    )
                }
                // The badge is centered over the picture on a rounded, surface-colored background,
                // so the icon and count stay readable on any image.
                Row(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .clip(RoundedCornerShape(4.dp))
                        .background(MaterialTheme.colorScheme.surface)
                        .padding(4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Only AlbumStatus.OK shows the open lock; every other status, null included,
                    // shows the closed lock.
                    Icon(
                        imageVector = if (status == AlbumStatus.OK) Icons.Default.LockOpen else Icons.Default.Lock,
                        contentDescription = "lock",
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                    // Shows the raw count, so an empty album list displays 0.
                    Text(
                        text = albumCount.toString(),
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }
            }
        } else {
            // Sample images shown in layout previews
            Image(
                painter = painterResource(R.drawable.thumbnail_sample),
                contentDescription = "thumbnail sample",
                modifier = Modifier
                    .size(120.dp)
                    .background(Color.White),
                contentScale = ContentScale.Crop
            )
            // In previews the row always shows two small sample tiles, whatever imageNumber is.
            Image(
                painter = painterResource(R.drawable.thumbnail_sample),
                contentDescription = "thumbnail sample",
                modifier = Modifier
                    .size(60.dp)
                    .background(Color.White),
                contentScale = ContentScale.Crop
            )
            Image(
                painter = painterResource(R.drawable.thumbnail_sample),
                contentDescription = "thumbnail sample",
                modifier = Modifier
                    .size(60.dp)
                    .background(Color.White),
                contentScale = ContentScale.Crop
            )
            // The preview album tile mirrors the live one, and its badge uses the same status and
            // albumCount logic.
            Box {
                Image(
                    painter = painterResource(R.drawable.thumbnail_sample),
                    contentDescription = "thumbnail sample",
                    modifier = Modifier
                        .size(60.dp)
                        .background(Color.White),
                    contentScale = ContentScale.Crop
                )
                Row(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .clip(RoundedCornerShape(4.dp))
                        .background(MaterialTheme.colorScheme.surface)
                        .padding(4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // As in the live badge, only AlbumStatus.OK gives the open lock here.
                    Icon(
                        imageVector = if (status == AlbumStatus.OK) Icons.Default.LockOpen else Icons.Default.Lock,
                        contentDescription = "lock",
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                    Text(
                        text = albumCount.toString(),
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun ProfileImages_Preview() {
    AppTheme {

    }

}
