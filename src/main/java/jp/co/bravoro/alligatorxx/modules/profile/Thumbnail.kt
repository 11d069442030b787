/*
 * Draws a square profile thumbnail. It picks the entry in profileImages whose imageNumber matches,
 * loads that image through Coil, and then layers badges over it inside one clipped Box. Later
 * children of the Box paint on top of earlier ones, so the frame, status icon, login icon,
 * distance label and howling icon all draw over the photo. Each overlay is driven by one
 * parameter, and the defaults of -1 for distance and howlingType leave those two overlays out.
 */
package jp.co.bravoro.alligatorxx.modules.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.Utils
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * distanceUnit 0 selects metric display and any other value selects miles; useMask only has an
 * effect when the chosen image is itself flagged isMask.
 */
@Composable
fun Thumbnail(
    modifier: Modifier = Modifier,
    imageNumber: Int,
    profileImages: List<ProfileImage>,
    isBreeding: Boolean,
    isFavorite: Boolean,
    latestLoginTime: Long,
    distance: Long = -1,
    howlingType: Int = -1,
    distanceUnit: Int = 0,
    useMask: Boolean = true
) {
    // find returns the first entry with a matching number, or null when none matches, and a null
    // image leads to null being passed as the request data below.
    val image = profileImages.find { it.imageNumber == imageNumber }
    // aspectRatio(1f) forces a square, and clipToBounds keeps the cropped photo and the overlays
    // from drawing outside it.
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .clipToBounds()
    ) {
        // The masked URL is used only when useMask and image.isMask are both true, and updatedAt
        // is appended so that the URL changes whenever that value changes.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(
                    if (useMask && image?.isMask == true)
                        "https://cdn.thumbnails.example/images/square/mask/${image.fileName}?${image.updatedAt}&mask=1"
                    else if (image == null)
                        null
                    else
                        "https://cdn.thumbnails.example/images/square/${image.fileName}?${image.updatedAt}&mask=0"
                )
                .crossfade(true)
                .build(),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxSize()
        )

        // Breeding takes precedence, so when isBreeding and isFavorite are both true only the red
        // frame and the breeding icon appear.
        if (isBreeding) {
            // A full-size Box with only a border draws a 2dp frame over the photo without covering
            // it.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .border(2.dp, Color.Red),
            )
            Image(
                painter = painterResource(R.drawable.breeding_icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 4.dp, end = 4.dp)
                    .size(14.dp)
            )
        } else if (isFavorite) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .border(2.dp, Color.Yellow),
            )
            Image(
                painter = painterResource(R.drawable.favorite_icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 4.dp, end = 4.dp)
                    .size(14.dp)
            )
        }

        // Only results 1 and 2 draw an icon, and any other value draws nothing; the icon sits
        // top-left so it never collides with the top-right status icon.
        when (Utils.getLatestLoginType(latestLoginTime)) {
            1 -> {
                Image(
                    painter = painterResource(R.drawable.login_hour),
                    contentDescription = "login 3 hours",
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 4.dp, top = 4.dp)
                        .size(12.dp)
                )
            }
            2 -> {
                Image(
                    painter = painterResource(R.drawable.login_day),
                    contentDescription = "login 1 day",
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 4.dp, top = 4.dp)
                        .size(12.dp)
                )
            }
        }

        // Zero is shown, while the default of -1 or any other negative value hides the label.
        if (distance >= 0) {
            // distance is in meters; converted to km or miles for display
            val distanceText = if (distanceUnit == 0) {
                // For example, 850 is formatted as 850 with unit_m, and 2500 becomes 2.5 with
                // unit_km.
                if (distance < 1000) stringResource(R.string.unit_m, distance) else stringResource(R.string.unit_km, distance / 1000.0)
            } else {
                // Miles have no meter fallback for short distances, so 3218.688 meters gives 2.0
                // and 500 meters gives about 0.31.
                stringResource(R.string.unit_mi, distance / 1609.344)
            }
            // White text with a black shadow offset 2 pixels downward stays readable over both
            // light and dark photos.
            Text(
                text = distanceText,
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.BottomStart)
                    .padding(start = 4.dp, bottom = 4.dp),
                color = Color.White,
                style = TextStyle(
                    shadow = Shadow(
                        color = Color.Black,
                        offset = Offset(0f, 2f),
                        blurRadius = 2f
                    )
                )
            )
        }

        if (howlingType >= 0) {
            // Only codes 1 to 9 map to a drawable; 0 and anything above 9 yield null, so no icon
            // is drawn for them.
            val resId = when (howlingType) {
                1 -> R.drawable.photo_icon_howling_default
                2 -> R.drawable.photo_icon_howling_teatime
                3 -> R.drawable.photo_icon_howling_dinner
                4 -> R.drawable.photo_icon_howling_want_to_chat
                5 -> R.drawable.photo_icon_photo_update
                6 -> R.drawable.photo_icon_official_account
                7 -> R.drawable.photo_icon_howling_want_to_meet
                8 -> R.drawable.photo_icon_howling_tweet
                9 -> R.drawable.photo_icon_howling_want_to_call
                else -> null
            }
            if (resId != null) {
                // At 36dp and anchored bottom-right, this icon is much larger than the 12 to 14dp
                // top icons, and it sits opposite the bottom-left distance label.
                Image(
                    painter = painterResource(resId),
                    contentDescription = "howling icon",
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 4.dp, bottom = 4.dp)
                        .size(36.dp)
                )
            }
        }
    }
}

@Preview
@Composable
fun Thumbnail_Preview() {
    AppTheme {

    }
}
