/*
 * Draws one profile photo tile as a clipped Compose box: the photo fills it, and optional overlays
 * are stacked on top in the order they are declared. The photo is looked up in profileImages by
 * imageNumber and loaded over the network with Coil, except in the preview tool, where a bundled
 * wallpaper drawable is shown instead. The overlays are a breeding or favorite border with its
 * badge in the top end corner, a login-recency icon at top start, a distance label at bottom start
 * and a howling-type icon at bottom end. Callers turn the distance and howling overlays off by
 * leaving their defaults.
 */
package jp.co.bravoro.alligatorxx.modules.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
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
 * Defaults of -1 for distance and howlingType mean no label and no icon. A unitType of 0 selects
 * metres and kilometres, and any other value selects miles. The shape both clips the tile and
 * outlines the breeding or favorite border, so the two always match.
 */
@Composable
fun Original(
    modifier: Modifier = Modifier,
    imageNumber: Int,
    profileImages: List<ProfileImage>,
    showBreeding: Boolean,
    showFavorite: Boolean,
    lastLoginTime: Long,
    distance: Long = -1,
    howlingType: Int = -1,
    unitType: Int = 0,
    useMask: Boolean = true,
    shape: Shape
) {
    // find returns the first image whose imageNumber matches, or null when none does, for example
    // with an empty list.
    val profileImage = profileImages.find { it.imageNumber == imageNumber }
    Box (
        modifier = modifier.clip(shape)
    ) {
        // LocalInspectionMode is true inside Android Studio previews, where no network image can
        // load, so a local drawable fills the tile instead.
        if (LocalInspectionMode.current) {
            Image(
                painter = painterResource(R.drawable.wallpaper_4),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        } else {
            val context = LocalContext.current
            // The masked path and the mask=1 flag are used only when masking is requested, an
            // image was found and that image is flagged isMask. Every other case requests the
            // unmasked path with mask=0. Putting updatedAt in the query string gives a changed
            // image a new request URL, so it is not served from a cache entry for the old one.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(if (useMask && profileImage != null && profileImage.isMask) {
                        "https://cdn.example/images/original/mask/" +
                                profileImage.fileName + "?" +
                                profileImage.updatedAt + "&mask=1"
                    } else {
                        "https://cdn.example/images/original/" +
                                profileImage?.fileName + "?" +
                                profileImage?.updatedAt + "&mask=0"
                    })
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        // Breeding takes precedence over favorite: when both flags are true, only the red border
        // and the breeding badge are drawn. The border Box fills the tile and comes after the
        // photo, so it is drawn on top of it.
        if (showBreeding) {
            Box(modifier = Modifier
                .fillMaxSize()
                .border(2.dp, Color.Red, shape))
            Image(
                painter = painterResource(R.drawable.breeding_icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 16.dp, end = 16.dp)
                    .size(14.dp)
            )
        } else if (showFavorite) {
            Box(modifier = Modifier
                .fillMaxSize()
                .border(2.dp, Color.Yellow, shape))
            Image(
                painter = painterResource(R.drawable.favorite_icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 16.dp, end = 16.dp)
                    .size(14.dp)
            )
        }

        // Only the results 1 and 2 from Utils.getLatestLoginType draw an icon. Any other value
        // leaves the top start corner empty.
        when (Utils.getLatestLoginType(lastLoginTime)) {
            1 ->
                Image(painter = painterResource(R.drawable.login_hour), contentDescription = "login 3 hours",
                    modifier = Modifier.align(Alignment.TopStart)
                        .padding(start = 16.dp, top = 16.dp)
                        .size(12.dp))
            2 ->
                Image(painter = painterResource(R.drawable.login_day), contentDescription = "login 1 day",
                    modifier = Modifier.align(Alignment.TopStart)
                        .padding(start = 16.dp, top = 16.dp)
                        .size(12.dp))
        }

        // A negative distance hides the label entirely, which is how the default of -1 turns it
        // off.
        if (distance >= 0) {
            when (unitType) {

                // km,m
                0 -> {
                    // Below 1000 the raw whole number goes to the metre string. Otherwise it is
                    // divided by 1000.0, so the preview's 2030 becomes 2.03 for the kilometre
                    // string.
                    val text = if (distance < 1000)
                        stringResource(R.string.unit_m, distance)
                    else
                        stringResource(R.string.unit_km, distance / 1000.0)
                    Text(
                        text = text,
                        modifier = Modifier
                            .wrapContentSize()
                            .align(Alignment.BottomStart)
                            .padding(start = 16.dp, bottom = 16.dp),
                        color = Color.White,
                        style = TextStyle(
                            shadow = Shadow(
                                color = Color.Black,
                                offset = Offset(0.0f, 2.0f),
                                blurRadius = 2f
                            )
                        )
                    )
                }

                // miles
                else -> {
                    // The distance is divided by the number of metres in a mile, so 2030 becomes
                    // about 1.261 for the mile string, which controls the shown precision.
                    val text = stringResource(R.string.unit_mi, distance / 1609.344)
                    Text(
                        text = text,
                        modifier = Modifier
                            .wrapContentSize()
                            .align(Alignment.BottomStart)
                            .padding(start = 16.dp, bottom = 16.dp),
                        color = Color.White,
                        style = TextStyle(
                            shadow = Shadow(
                                color = Color.Black,
                                offset = Offset(0.0f, 2.0f),
                                blurRadius = 2f
                            )
                        )
                    )
                }
            }
        }

        // Howling types 1 to 9 each map to one drawable. Any other value, including the default of
        // -1, gives null.
        val iconResId: Int? = when (howlingType) {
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

        // let runs only for a non-null id, so an unknown howling type draws nothing in the bottom
        // end corner.
        iconResId?.let {
            Image(
                painter = painterResource(it),
                contentDescription = "howling icon",
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 16.dp, bottom = 16.dp)
                    .size(36.dp)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun Original_Preview() {
    AppTheme {
        Original(
            imageNumber = 1,
            profileImages = listOf(),
            showBreeding = false,
            showFavorite = false,
            lastLoginTime = 0,
            distance = 2030,
            shape = RectangleShape
        )
    }
}
