/*
 * Draws a square profile thumbnail for one image slot and stacks status overlays on top of it. The
 * caller passes the whole image list and a slot number, and the image with that number is loaded
 * with Coil. The other parameters each turn on one overlay: a red breeding frame or a yellow
 * favorite frame with a corner icon, a recent-login badge, a distance label, and a howling icon.
 * The default of -1 turns off the login, distance and howling overlays. The children of the Box
 * are drawn in order, so each overlay paints over the image.
 */
package jp.co.bravoro.alligatorxx.modules.profile.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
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
 * A distanceUnit of 0 shows metres or kilometres, and any other value shows miles.
 */
@Composable
fun Thumbnail(
    modifier: Modifier = Modifier,
    imageNumber: Int,
    profileImages: List<ProfileImage>,
    isBreeding: Boolean = false,
    isFavorite: Boolean = false,
    lastLoginTime:Long = -1,
    distance:Long = -1,
    howlingType: Int = -1,
    distanceUnit:Int = 0,
    useMask:Boolean = true,
) {
    // If several images share the slot number, the first one wins. If none matches, profileImage
    // is null, the request data becomes null, and no picture is loaded.
    val profileImage = profileImages.firstOrNull { it.imageNumber == imageNumber }
    // aspectRatio(1f) keeps the thumbnail square at any width. clipToBounds keeps the cropped
    // image and the overlays inside that square.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .aspectRatio(1f)
            .clipToBounds()
    ) {
        val context = LocalContext.current
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(when {
                    // The masked path is used only when masking is allowed and the image itself is
                    // flagged as masked. The updatedAt query value gives a changed image a
                    // different URL.
                    useMask && profileImage != null && profileImage.isMask ->
                        "https://cdn.app.example/images/square/mask/${profileImage.fileName}?${profileImage.updatedAt}&mask=1"
                    // This branch comes after the mask check. A missing image therefore reaches it
                    // even when useMask is true, rather than building a URL from null fields.
                    profileImage == null -> null
                    else ->
                        "https://cdn.app.example/images/square/${profileImage?.fileName}?${profileImage?.updatedAt}&mask=0"
                })
                .crossfade(true)
                .build(),
            modifier = Modifier.fillMaxSize(),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
        // Breeding takes priority over favorite, so when both flags are true only the red frame
        // and breeding icon appear.
        if (isBreeding) {
            // Two red borders are drawn: a square one along the edges and a second one with 4dp
            // rounded corners over it.
            Box(modifier = Modifier
                .fillMaxSize()
                .border(2.dp, Color.Red)
                .border(2.dp, Color.Red, RoundedCornerShape(4.dp)))
            Image(
                painter = painterResource(R.drawable.breeding_icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 4.dp, end = 4.dp)
                    .size(14.dp)
            )
        } else if (isFavorite) {
            Box(modifier = Modifier
                .fillMaxSize()
                .border(2.dp, Color.Yellow)
                .border(2.dp, Color.Yellow, RoundedCornerShape(4.dp)))
            Image(
                painter = painterResource(R.drawable.favorite_icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 4.dp, end = 4.dp)
                    .size(14.dp)
            )
        }
        when {
            // The badge appears only for a non-negative login time, and Utils.getLatestLoginType
            // picks its icon. A result of 1 or 2 selects an icon, and any other result draws
            // nothing.
            lastLoginTime > -1 -> when(Utils.getLatestLoginType(lastLoginTime)){
                1 -> Image(
                    painter = painterResource(R.drawable.login_hour),
                    contentDescription = "login 3 hours",
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(top = 4.dp, start = 4.dp)
                        .size(12.dp)
                )
                2 -> Image(
                    painter = painterResource(R.drawable.login_day),
                    contentDescription = "login 1 day",
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(top = 4.dp, start = 4.dp)
                        .size(12.dp)
                )
            }
        }
        // The distance is taken to be in metres, and -1 hides the label.
        if(distance > -1)
            Text(
                text = if (distanceUnit == 0) {
                    // Values under 1000 are shown in metres as a whole number, so 850 stays 850.
                    if (distance < 1000) {
                        stringResource(R.string.unit_m, distance)
                    } else {
                        // Dividing by 1000.0 gives a fractional kilometre value, so 2500 becomes
                        // 2.5 for the unit_km format.
                        val km = distance / 1000.0
                        stringResource(R.string.unit_km, km)
                    }
                } else {
                    // metres per mile
                    val miles = distance / 1609.344
                    stringResource(R.string.unit_mi, miles)
                },
                color = Color.White,
                style = TextStyle(
                    shadow = Shadow(
                        color = Color.Black,
                        offset = Offset(0f, 2f),
                        blurRadius = 2f
                    )
                ),
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.BottomStart)
                    .padding(start = 4.dp, bottom = 4.dp)
            )
        // Types 1 to 9 each map to a drawable. Any other value, such as 0 or 10, maps to null, and
        // the ?.let then skips the image.
        if (howlingType > -1){
            when (howlingType) {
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
            }?.let {
                // The howling icon sits in the bottom-end corner at 36dp, opposite the distance
                // label in the bottom-start corner.
                Image(
                    painter = painterResource(it),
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

@Preview(name="Demo1", showBackground = true)
@Composable
fun Thumbnail_Preview() {
    AppTheme { }
}
