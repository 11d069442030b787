/*
 * Draws a bottom-aligned row of profile image slots: one 120dp thumbnail for the selected image
 * number, then a 60dp slot for each of image numbers 1, 2 and 3 that is not the selected one. Each
 * small slot is a Thumbnail when profileImages holds an entry with that number, and an empty
 * dimmed Box otherwise. Tapping a thumbnail passes its image number to onImageClick. When
 * LocalInspectionMode is set, fixed sample drawables are drawn and no Thumbnail is called, which
 * is how the preview at the end renders.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.profile.presentation.profile_image

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.material3.Surface
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType
import jp.co.bravoro.alligatorxx.modules.profile.data.Monster
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Wallpaper
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Thumbnail
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Lays out the large slot for thumbnailImage and the small slots for the other fixed numbers. Only
 * the large Thumbnail receives the follow flags, login timestamp and howling type; every Thumbnail
 * receives isUserProtection as useMask. The caller owns the selection and changes it through
 * onImageClick.
 */
@Composable
fun ProfileImages(
    modifier: Modifier = Modifier,
    profileImages: List<ProfileImage>,
    thumbnailImage: Int,
    onImageClick: (Int) -> Unit,
    isBreedingFollow: Boolean,
    isFavoriteFollow: Boolean,
    loginAt: DateObject,
    howlingType: HowlingType,
    isUserProtection: Boolean
) {
    // Bottom alignment lines up the lower edges of the 60dp slots with the 120dp one, and the gap
    // between neighbouring slots is 8dp.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        // LocalInspectionMode is true in Compose previews, so the Thumbnail branch runs only
        // outside inspection mode.
        if (LocalInspectionMode.current.not()) {
            // The large slot is drawn even when no entry in profileImages has thumbnailImage as
            // its number, unlike the small slots, which fall back to a Box in that case.
            Thumbnail(
                modifier = Modifier
                    .size(120.dp)
                    .background(Color.Black.copy(alpha = 0.5f))
                    .clickable { onImageClick(thumbnailImage) },
                imageNumber = thumbnailImage,
                profileImages = profileImages.map {
                    // Rebuilds each entry from its imageNumber, isMask, fileName and updatedAt,
                    // keeping the list's order and size; an empty list maps to an empty list.
                    ProfileImage(
                        imageNumber = it.imageNumber,
                        isMask = it.isMask,
                        fileName = it.fileName,
                        updatedAt = it.updatedAt
                    )
                },
                isBreeding = isBreedingFollow,
                isFavorite = isFavoriteFollow,
                lastLoginTime = loginAt.timestamp,
                howlingType = howlingType.type,
                useMask = isUserProtection
            )

            // Image numbers 1 to 3 are fixed slots. The selected one is drawn large and the other
            // two small, so the row holds three items when thumbnailImage is in 1..3. Any
            // other value shows all three small slots beside the large one.
            if (thumbnailImage != 1) {
                // any is true if at least one entry has number 1, so duplicate entries still give
                // a single slot. For example, with thumbnailImage = 2 and entries numbered 1 and
                // 3, the row is large 2, small 1, small 3.
                if (profileImages.any { it.imageNumber == 1 }) {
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
                } else {
                    // The placeholder has the same size and tint as a small thumbnail, so the row
                    // keeps its width. It has no clickable, so an empty slot never calls
                    // onImageClick.
                    Box(
                        modifier = Modifier
                            .size(60.dp)
                            .background(Color.Black.copy(alpha = 0.5f))
                    )
                }
            }

            // Same presence check and placeholder fallback as slot 1, but for image number 2.
            if (thumbnailImage != 2) {
                if (profileImages.any { it.imageNumber == 2 }) {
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
                } else {
                    Box(
                        modifier = Modifier
                            .size(60.dp)
                            .background(Color.Black.copy(alpha = 0.5f))
                    )
                }
            }

            // Slot 3 follows the same rule. With thumbnailImage = 5, none of the three checks is
            // skipped, so the row is the large 5 followed by small 1, 2 and 3.
            if (thumbnailImage != 3) {
                if (profileImages.any { it.imageNumber == 3 }) {
                    Thumbnail(
                        modifier = Modifier
                            .size(60.dp)
                            .background(Color.Black.copy(alpha = 0.5f))
                            .clickable { onImageClick(3) },
                        imageNumber = 3,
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
                } else {
                    Box(
                        modifier = Modifier
                            .size(60.dp)
                            .background(Color.Black.copy(alpha = 0.5f))
                    )
                }
            }
        } else {
            // The large sample stands in for the 120dp thumbnail, cropped to fill the square over
            // a white background.
            Image(
                painter = painterResource(R.drawable.thumbnail_sample),
                contentDescription = "thumbnail sample",
                modifier = Modifier
                    .size(120.dp)
                    .background(Color.White),
                contentScale = ContentScale.Crop
            )
            // The two 60dp samples mirror the three-item layout that appears when thumbnailImage
            // is 1, 2 or 3.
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
        }
    }
}

/**
 * Renders the row in the IDE preview. Inside inspection mode, the sample drawables replace the
 * thumbnails.
 */
@Preview
@Composable
private fun ProfileImages_Preview() {
    AppTheme {
        // Surface supplies the material background behind the wallpaper.
        Surface {
            // The empty-list preview on top of the WOLF wallpaper.
            Wallpaper(
                monster = Monster.WOLF,
            ) {
                // Because the inspection branch never reads profileImages, this empty list does
                // not change what the preview shows.
                val images = emptyList<ProfileImage>()
                // remember keeps the same no-op click lambda across recompositions, and
                // thumbnailImage = 1 matches the three-image layout drawn in preview.
                ProfileImages(
                    profileImages = images,
                    thumbnailImage = 1,
                    onImageClick = remember { {} },
                    isBreedingFollow = false,
                    isFavoriteFollow = false,
                    loginAt = DateObject(),
                    howlingType = HowlingType.DEFAULT,
                    isUserProtection = false,
                )
            }
        }
    }
}
