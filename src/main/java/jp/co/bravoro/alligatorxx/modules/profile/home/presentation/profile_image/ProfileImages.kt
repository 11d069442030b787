/*
 * Renders a horizontal strip of profile photos: one large tile for the selected image, small tiles
 * for whichever of images 1, 2 and 3 is not selected, and an album tile with a count badge. The
 * row is stateless; every value comes in as a parameter, and taps are reported back through
 * onImageClick with an image number or through albumImageClick. Each photo tile is drawn by
 * Thumbnail from a rebuilt ProfileImage list, with masking controlled by uiState.isUserProtection.
 * In the Compose preview tool, bundled sample drawables replace the live tiles and network
 * loading.
 */
package jp.co.bravoro.alligatorxx.modules.profile.home.presentation.profile_image

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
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
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType
import jp.co.bravoro.alligatorxx.modules.profile.home.presentation.HomeUiState
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Thumbnail
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * The caller owns selection: tapping any photo tile only calls onImageClick, so the strip changes
 * only when the caller passes a new selectedImageNumber. isFirst and isLast are passed to
 * Thumbnail as isBreeding and isFavorite, and loginAt and howlingType are used only by the large
 * tile.
 */
@Composable
fun ProfileImages(
    uiState: HomeUiState,
    modifier: Modifier = Modifier,
    profileImages: List<ProfileImage>,
    selectedImageNumber: Int,
    onImageClick: (Int) -> Unit,
    isFirst: Boolean,
    isLast: Boolean,
    loginAt: DateObject,
    howlingType: HowlingType,
    albumThumbnail: String?,
    albumMask: String?,
    count: Int,
    albumImageClick: () -> Unit
) {
    // Bottom alignment lines the 60dp tiles up with the lower edge of the 120dp selected tile, and
    // every child is separated by 8dp.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // LocalInspectionMode is true inside the preview tool, where Thumbnail and the network
        // image would not load, so the else branch shows local sample drawables instead.
        if (!LocalInspectionMode.current) {
            // The large tile's click reports the number that is already selected, so the caller
            // receives a tap on the current image as well.
            Thumbnail(
                modifier = Modifier
                    .size(120.dp)
                    .background(Color.Black.copy(0.5f))
                    .clickable(onClick = { onImageClick(selectedImageNumber) }),
                imageNumber = selectedImageNumber,
                profileImages = profileImages.map {
                    // Each entry is rebuilt as a new ProfileImage from the same four fields
                    // (imageNumber, isMask, fileName, updatedAt), and every Thumbnail call below
                    // does the same.
                    ProfileImage(
                        imageNumber = it.imageNumber,
                        isMask = it.isMask,
                        fileName = it.fileName,
                        updatedAt = it.updatedAt
                    )
                },
                isBreeding = isFirst,
                isFavorite = isLast,
                lastLoginTime = loginAt.timestamp,
                howlingType = howlingType.type,
                useMask = uiState.isUserProtection
            )
            // A small slot is skipped only when its number is selected. For example, with
            // selectedImageNumber = 2 and images 1 and 3 present, the row is large 2, small 1,
            // small 3, then the album tile. A selected number outside 1 to 3 makes all three small
            // slots appear.
            if (selectedImageNumber != 1) {
                // A slot number that has no matching image in the list falls through to a
                // placeholder instead of asking Thumbnail for an image that is not there.
                if (profileImages.any { it.imageNumber == 1 }) {
                    Thumbnail(
                        modifier = Modifier
                            .size(60.dp)
                            .background(Color.Black.copy(0.5f))
                            .clickable(onClick = { onImageClick(1) }),
                        imageNumber = 1,
                        profileImages = profileImages.map {
                            ProfileImage(
                                imageNumber = it.imageNumber,
                                isMask = it.isMask,
                                fileName = it.fileName,
                                updatedAt = it.updatedAt
                            )
                        },
                        useMask = uiState.isUserProtection
                    )
                } else {
                    // The placeholder keeps the 60dp spacing of the row but has no click handler,
                    // so an empty slot cannot be selected.
                    Box(
                        modifier = Modifier
                            .size(60.dp)
                            .background(Color.Black.copy(0.5f))
                    )
                }
            }
            // This check uses the same show, placeholder or skip rule as slot 1, applied to image
            // number 2.
            if (selectedImageNumber != 2) {
                if (profileImages.any { it.imageNumber == 2 }) {
                    Thumbnail(
                        modifier = Modifier
                            .size(60.dp)
                            .background(Color.Black.copy(0.5f))
                            .clickable(onClick = { onImageClick(2) }),
                        imageNumber = 2,
                        profileImages = profileImages.map {
                            ProfileImage(
                                imageNumber = it.imageNumber,
                                isMask = it.isMask,
                                fileName = it.fileName,
                                updatedAt = it.updatedAt
                            )
                        },
                        useMask = uiState.isUserProtection
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .size(60.dp)
                            .background(Color.Black.copy(0.5f))
                    )
                }
            }
            // Slot 3 follows the same rule. Only numbers 1 to 3 get small tiles, so any other
            // image numbers in the list appear only through the large tile.
            if (selectedImageNumber != 3) {
                if (profileImages.any { it.imageNumber == 3 }) {
                    Thumbnail(
                        modifier = Modifier
                            .size(60.dp)
                            .background(Color.Black.copy(0.5f))
                            .clickable(onClick = { onImageClick(3) }),
                        imageNumber = 3,
                        profileImages = profileImages.map {
                            ProfileImage(
                                imageNumber = it.imageNumber,
                                isMask = it.isMask,
                                fileName = it.fileName,
                                updatedAt = it.updatedAt
                            )
                        },
                        useMask = uiState.isUserProtection
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .size(60.dp)
                            .background(Color.Black.copy(0.5f))
                    )
                }
            }
            // The Box stacks the count badge on top of the album tile. The badge's own
            // align(Center) takes precedence over the Box's TopStart default.
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // With neither name present, the album tile is a plain dark box that still calls
                // albumImageClick, so the album stays reachable without a cover image.
                if (albumThumbnail == null && albumMask == null) {
                    Box(
                        modifier = Modifier
                            .size(60.dp)
                            .background(Color.Black.copy(0.5f))
                            .clickable(onClick = { albumImageClick() })
                    )

                } else {
                    // When both names are set, albumThumbnail wins and the mask path is used only
                    // when the thumbnail is null. The name is appended to a fixed base path as
                    // given, and the image is cropped to fill the square.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(
                                if (albumThumbnail != null) {
                                    "https://cdn.app.example/images/album/thumbnail/" + albumThumbnail
                                } else {
                                    "https://cdn.app.example/images/album/mask/" + albumMask
                                }
                            )
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .size(60.dp)
                            .background(Color.Black.copy(0.5f))
                            .clickable(onClick = { albumImageClick() }),
                        contentScale = ContentScale.Crop
                    )
                }

                // The badge is a rounded surface-coloured chip centred over the album tile, drawn
                // after the image so it stays on top.
                Row(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .clip(RoundedCornerShape(4.dp))
                        .background(MaterialTheme.colorScheme.surface)
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The count is shown exactly as passed in, so zero or a negative number
                    // appears as is.
                    Text(
                        text = count.toString(),
                        color = MaterialTheme.colorScheme.onSurface,
                    )
                }
            }
        } else {
            Image(
                painter = painterResource(R.drawable.thumbnail_sample),
                contentDescription = "thumbnail sample",
                modifier = Modifier
                    .size(120.dp)
                    .background(Color.White),
                contentScale = ContentScale.Crop,
            )
            Image(
                painter = painterResource(R.drawable.thumbnail_sample),
                contentDescription = "thumbnail sample",
                modifier = Modifier
                    .size(60.dp)
                    .background(Color.White),
                contentScale = ContentScale.Crop,
            )
            Image(
                painter = painterResource(R.drawable.thumbnail_sample),
                contentDescription = "thumbnail sample",
                modifier = Modifier
                    .size(60.dp)
                    .background(Color.White),
                contentScale = ContentScale.Crop,
            )
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(R.drawable.thumbnail_sample),
                    contentDescription = "thumbnail sample",
                    modifier = Modifier
                        .size(60.dp)
                        .background(Color.White),
                    contentScale = ContentScale.Crop,
                )
                // The preview badge uses the same styling as the live badge and shows the real
                // count parameter.
                Row(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .clip(RoundedCornerShape(4.dp))
                        .background(MaterialTheme.colorScheme.surface)
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = count.toString(),
                        color = MaterialTheme.colorScheme.onSurface,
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
