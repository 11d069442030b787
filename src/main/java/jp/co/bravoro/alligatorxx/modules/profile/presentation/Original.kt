/*
 * Draws one profile photo tile. It picks the ProfileImage whose imageNumber matches, clips
 * everything to the given shape, and stacks overlays inside a single Box, where each later child
 * draws over the earlier ones. The photo comes first, then a breeding or favorite border with its
 * icon, a last-login badge at top-left, distance text at bottom-left and a howling icon at
 * bottom-right. A negative distance or howlingType hides that overlay. Original_Preview renders
 * one 160 dp circular tile.
 */
package jp.co.bravoro.alligatorxx.modules.profile.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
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

@Composable
fun Original(
    modifier: Modifier = Modifier,
    imageNumber: Int,
    profileImages: List<ProfileImage>,
    isBreeding: Boolean,
    isFavorite: Boolean,
    lastLogin: Long,
    distance: Long = -1L,
    howlingType: Int = -1,
    distanceUnit: Int = 0,
    useMask: Boolean = true,
    shape: Shape
) {
    // find returns the first entry with a matching imageNumber, so if two entries share a number
    // only the first is shown. With no match, image is null and no photo is requested.
    val image: ProfileImage? = profileImages.find { it.imageNumber == imageNumber }
    // Clipping the outer Box cuts the photo and every overlay to the same shape. The borders below
    // reuse that shape, so they follow the clipped edge.
    Box(
        modifier = modifier.clip(shape),
        contentAlignment = Alignment.TopStart
    ) {

        // In inspection mode, such as the IDE preview, a bundled drawable is drawn and no network
        // image request is built.
        if(LocalInspectionMode.current) {
            Image(
                painter = painterResource(R.drawable.wallpaper_4),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }else {
            // The mask URL is used only when masking is requested and the stored image is itself
            // marked as masked. A missing image loads nothing, and every other case goes to the
            // unmasked path. updatedAt in the query string gives a replaced image a new URL, so a copy
            // cached by URL is not reused.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(
                        if (useMask && image != null && image.isMask)
                            "https://cdn.example/images/original/mask/${image.fileName}?${image.updatedAt}&mask=1"
                        else if (image == null)
                            null
                        else
                            "https://cdn.example/images/original/${image.fileName}?${image.updatedAt}&mask=0"
                    )
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        // Breeding is checked before favorite. If both flags are true, only the red border and
        // breeding icon appear. Both icons use the same top-end spot, so at most one is drawn.
        if (isBreeding) {

            // This empty Box fills the tile only to paint a 2 dp border along the shape on top of
            // the photo.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .border(2.dp, Color.Red, shape),
            )

            Image(
                painterResource(id = R.drawable.breeding_icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(end = 16.dp, top = 16.dp)
                    .size(14.dp)
            )

        } else if (isFavorite) {

            // This is the same border overlay as for breeding, but yellow, and it is reached only
            // when isBreeding is false.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .border(2.dp, Color.Yellow, shape)
            )

            Image(
                painterResource(id = R.drawable.favorite_icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(end = 16.dp, top = 16.dp)
                    .size(14.dp)
            )

        }

        // Only results 1 and 2 from Utils.getLatestLoginType draw a badge. Any other value leaves
        // the top-left corner empty.
        when (Utils.getLatestLoginType(lastLogin)) {
            1 ->
                Image(
                    painterResource(id = R.drawable.login_hour),
                    contentDescription = "login 3 hours",
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 16.dp, top = 16.dp)
                        .size(12.dp)
                )

            2 ->
                Image(
                    painterResource(id = R.drawable.login_day),
                    contentDescription = "login 1 day",
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 16.dp, top = 16.dp)
                        .size(12.dp)

                )
        }

        // The default of -1 hides the label, so callers must pass a distance to show one. Distance
        // is divided by 1000 for kilometres and by 1609.344 for miles. For example, with unit 0,
        // 800 shows unit_m with 800, and 5000 shows unit_km with 5.0. With any other unit, 5000
        // shows unit_mi with about 3.107.
        if (distance >= 0) {
            // distanceUnit 0 shows metres/kilometres, anything else shows miles
            Text(
                text = if (distanceUnit == 0)
                    if(distance < 1000L)
                        stringResource(R.string.unit_m, distance)
                    else
                        stringResource(R.string.unit_km, distance/1000.0)
                else
                    stringResource(R.string.unit_mi, distance/ 1609.344),
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.BottomStart)
                    .padding(start = 16.dp, bottom = 16.dp),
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
            // Values 1 to 9 each map to one drawable. Zero and values above 9 give null, so
            // nothing is drawn even though the outer check passed.
            val id = when (howlingType) {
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
            // id is a nullable resource id, and this check skips the Image when the type had no
            // mapping.
            if (id !== null)
                Image(
                    painterResource(id = id),
                    contentDescription = "howling icon",
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 16.dp, bottom = 16.dp)
                        .size(36.dp)
                )
        }
    }

}

/**
 * Preview mode is active here, so the wallpaper drawable is shown instead of the listed image.
 * With distance 5000 and the default unit, the label shows kilometres. howlingType keeps its
 * default of -1, so no howling icon appears.
 */
@Preview
@Composable
fun Original_Preview() {
    AppTheme {
        Column {
            val modifier = Modifier
                .width(160.dp)
                .height(160.dp)

            // The list holds one image numbered 1, matching the imageNumber passed below, so the
            // lookup inside Original finds it.
            val profileImages = listOf(
                ProfileImage(
                    fileName = "flowers_164",
                    imageNumber = 1,
                    isMask = false,
                    updatedAt = System.currentTimeMillis()
                )
            )

            // lastLogin is 1L, and the badge shown depends on Utils.getLatestLoginType for that
            // value.
            Original(
                imageNumber = 1,
                modifier = modifier,
                profileImages = profileImages,
                isBreeding = false,
                isFavorite = false,
                lastLogin = 1L,
                distance = 5000,
                shape = CircleShape
            )

        }

    }
}
