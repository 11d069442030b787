/*
 * Shows a grid of recommended users when the viewer is premium, and shows PremiumInduction in
 * place of the list otherwise. A premium viewer with no recommendations gets a centred message.
 * Otherwise users are split into rows of three, and each cell is a square RecommendUserItem whose
 * click reports that user's publicKey through onUserClick. RecommendUserItem turns each
 * RecommendUser into the arguments Thumbnail takes, and in inspection mode it draws a bundled
 * sample drawable instead. The preview renders the premium path with users from
 * RecommendUsersPreviewParameter.
 */
package jp.co.bravoro.alligatorxx.modules.profile.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage
import jp.co.bravoro.alligatorxx.modules.profile.api.RecommendUser
import jp.co.bravoro.alligatorxx.modules.profile.presentation.premium.PremiumInduction
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun RecommendUsers(
    recommendUsers: List<RecommendUser>,
    isPremium: Boolean,
    openPremium: () -> Unit,
    unit: UnitSystem,
    blur: Boolean,
    onUserClick: (String) -> Unit
) {
    // isPremium is checked first, so a non-premium viewer never sees the empty message, even when
    // the list is empty.
    if (isPremium) {
        if (recommendUsers.isEmpty()) {
            Text(
                text = stringResource(R.string.home_recommend_empty_message),
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                textAlign = TextAlign.Center
            )
        } else {
            Column(
                verticalArrangement = Arrangement.spacedBy(1.dp)
            ) {
                // chunked(3) splits the list into consecutive groups of up to three. With seven
                // users the rows hold 3, 3 and 1, and only the last row can be short.
                recommendUsers.chunked(3).forEach { users ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(1.dp)
                    ) {
                        users.forEach { user ->
                            RecommendUserItem(
                                recommendUser = user,
                                unit = unit,
                                blur = blur,
                                onUserClick = { publicKey ->
                                    onUserClick(publicKey)
                                }
                            )
                        }
                        // Fill the remaining cells so every row keeps three equal columns
                        repeat(3 - users.size) {
                            // For a last row holding one user, repeat runs twice, so two
                            // weight(1f) spacers share the row with the item and the item keeps
                            // one third of the width.
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }
            }
        }
    } else {
        // The trailing lambda is the only callback given, and it only forwards to openPremium.
        PremiumInduction {
            openPremium()
        }
    }
}

/**
 * As a RowScope extension the item can use weight(1f), so each of the three cells in a row gets an
 * equal share of the width. aspectRatio(1f) then makes each cell square.
 */
@Composable
private fun RowScope.RecommendUserItem(
    recommendUser: RecommendUser,
    unit: UnitSystem,
    blur: Boolean,
    onUserClick: (String) -> Unit
) {
    // LocalInspectionMode is true in previews, so Thumbnail is composed only at runtime and
    // previews show a fixed sample image instead.
    if (!LocalInspectionMode.current) {
        Thumbnail(
            Modifier
                .weight(1f)
                .aspectRatio(1f)
                .clickable(
                    onClick = {
                        onUserClick(recommendUser.publicKey)
                    }
                ),
            recommendUser.thumbnail,
            recommendUser.profileImages.map { image ->
                ProfileImage().also {
                    // Each API image is copied into a new ProfileImage that carries the owning
                    // user's publicKey next to the image's own fields, with updatedAt passed as
                    // its timestamp.
                    it.publicKey = recommendUser.publicKey
                    it.imageNumber = image.imageNumber
                    it.isMask = image.isMask
                    it.fileName = image.fileName
                    it.updatedAt = image.updatedAt.timestamp
                }
            },
            recommendUser.isBreedingFollower,
            recommendUser.isFavoriteFollower,
            recommendUser.loginAt.timestamp,
            recommendUser.distance.toLong(),
            recommendUser.howlingType,
            unit.value,
            blur
        )
    } else {
        // The fallback image uses the same weighted square cell on a white background, cropped to
        // fill it, so preview cells keep the runtime sizes.
        Image(
            painter = painterResource(R.drawable.thumbnail_sample),
            contentDescription = "thumbnail sample",
            modifier = Modifier
                .weight(1f)
                .aspectRatio(1f)
                .background(Color.White),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
@PreviewLightDark
private fun RecommendUsers_Preview(@PreviewParameter(RecommendUsersPreviewParameter::class) recommendUsers: List<RecommendUser>) {
    // The preview fixes isPremium to true, so only the grid or the empty message can appear.
    // PreviewLightDark renders it in both light and dark themes.
    AppTheme {
        Surface {
            RecommendUsers(
                recommendUsers = recommendUsers,
                isPremium = true,
                openPremium = {},
                unit = UnitSystem.METRIC,
                blur = false,
                onUserClick = {}
            )
        }
    }
}
