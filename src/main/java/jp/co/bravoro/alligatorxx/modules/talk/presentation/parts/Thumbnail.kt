/*
 * Draws a talk partner's round 64dp avatar for the talk list, with a colored ring, a login-recency
 * dot and an optional howling badge stacked in one Box. Thumbnail picks the ring color and the
 * profile image from the Talk's data, loads the image through Coil unless running in inspection
 * mode, then hands the dot to LoginIcon. Previews build sample Talk values to show each ring color
 * and login time for every howling type.
 */
package jp.co.bravoro.alligatorxx.modules.talk.presentation.parts

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import java.util.Date
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.Utils
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType
import jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.presentation.HowlingTypeProvider
import jp.co.bravoro.alligatorxx.modules.talk.data.Talk
import jp.co.bravoro.alligatorxx.modules.talk.presentation.TalkUiState
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun Thumbnail(modifier: Modifier = Modifier, uiState: TalkUiState, talk: Talk){
    // Breeding follower is checked first, so a talk flagged as both breeding and favorite gets the
    // red ring; with neither flag the 2dp border is still drawn but transparent.
    val focusColor = if(talk.data.isBreedingFollower){
        colorResource(R.color.red)
    } else if(talk.data.isFavoriteFollower){
        colorResource(R.color.yellow)
    }else{
        colorResource(R.color.transparent)
    }
    // Takes the first profile image whose imageNumber equals the data's thumbnail number; it is
    // null when none matches, which leads to no image request below.
    val selectedProfile = talk.profileImages.find { profileImage-> profileImage.imageNumber == talk.data.thumbnail }
    Box(modifier = modifier) {
        // In previews and other inspection tools, network loading is skipped and a bundled sample
        // drawable is shown with the same size, clip and ring.
        if (LocalInspectionMode.current) {
            Image(
                painter = painterResource(id = R.drawable.thumbnail_sample),
                contentDescription = "Preview content",
                modifier = Modifier
                    .size(64.dp)
                    .clip(CircleShape)
                    .border(2.dp, focusColor, CircleShape),
                contentScale = ContentScale.Crop
            )
        } else {
            // No request is made when no image matches. The masked URL is used only when user
            // protection is on and the matching image is flagged as masked. Every other case gets
            // the mask=0 URL. Putting
            // updatedAt in the query changes the request URL whenever the image is updated.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(if(uiState.isUserProtection && selectedProfile != null && selectedProfile.mask) "https://cdn.app.example/images/square/mask/${selectedProfile.fileName}?${selectedProfile.updatedAt}&mask=1" else if(selectedProfile != null) "https://cdn.app.example/images/square/${selectedProfile.fileName}?${selectedProfile.updatedAt}&mask=0" else null)
                    .crossfade(true)
                    .build(),
                contentDescription = "Thumbnail",
                modifier = Modifier
                    .size(64.dp)
                    .clip(CircleShape)
                    .border(2.dp, focusColor, CircleShape),
                contentScale = ContentScale.Crop
            )
        }
        // Emitted after the avatar with no alignment, so the dot sits at the Box's default
        // top-start corner, drawn over the image.
        LoginIcon(talk.data.loginAt.timestamp)
        // The badge appears only for a set howling type; its drawable comes from the enum's icon
        // and sits over the avatar's bottom-end corner.
        if(talk.data.howlingType != HowlingType.NONE){
            Image(
                painter = painterResource(id = talk.data.howlingType.icon),
                contentDescription = "howling icon",
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.BottomEnd)
            )
        }
    }
}

@Composable
fun LoginIcon(timestamp:Long){
    // Maps the login timestamp through Utils.getLatestLoginType: a result of 1 draws a pink 16dp
    // dot, 2 draws a yellow one, and any other value draws nothing.
    when(Utils.getLatestLoginType(timestamp)){
        1 -> {
            Box(modifier = Modifier
                .size(16.dp)
                .background(
                    Color(0xFFF7339A),
                    CircleShape
                ))
        }
        2 -> {
            Box(modifier = Modifier
                .size(16.dp)
                .background(
                    Color(0xFFFDCC00),
                    CircleShape
                ))
        }
    }

}

@Composable
@Preview
fun ThumbnailWithoutHowling_Preview(){
    AppTheme() {

    }
}

@Composable
@Preview(group = "HowlingType")
fun Thumbnail_Preview(
    @PreviewParameter(HowlingTypeProvider::class) howlingType: HowlingType
){
    AppTheme {
        Surface {
            Column {
                // With NONE the column stays empty, so only howling types that carry a badge
                // produce rows.
                if(howlingType != HowlingType.NONE) {
                    // Six thumbnails cover each ring color twice: i 8–9 get no ring, 10–11 are
                    // favorite (yellow), and 12–13 are breeding (red).
                    for (i in 8..13) {
                        val uiState = TalkUiState()
                        val isBreedingFollow = (i in 12..13)
                        val isFavoriteFollow = (i in 10..11)
                        // Even i logs in now and odd i logs in 10,000,000 ms (about 2.8 hours)
                        // earlier, so each ring color appears with both login times; which dot
                        // each one gets depends on getLatestLoginType.
                        val loginAt = (if(i % 2 == 0) DateObject.from(Date().time) else DateObject.from(Date().time - 10000000))
                        // A thumbnail of 1 matches the single image's imageNumber 1, so
                        // selectedProfile is non-null; in a preview the sample drawable is shown
                        // regardless.
                        val talk = Talk(
                            data = Talk.Data(
                                publicKey = "",
                                name = "",
                                thumbnail = 1,
                                height = 170,
                                weight = 60,
                                age = 25,
                                country = Country.JAPAN,
                                isFavoriteFollower = isFavoriteFollow,
                                isBreedingFollower = isBreedingFollow,
                                loginAt = loginAt,
                                date = 0,
                                messageCount = 1,
                                howlingType = howlingType,
                                pinnedAt = null,
                            ),
                            profileImages = listOf(
                                Talk.ProfileImage(
                                    publicKey = "",
                                    fileName = "",
                                    imageNumber = 1,
                                    mask = false,
                                    updatedAt = 0
                                )
                            )
                        )
                        Thumbnail(uiState   = uiState, talk = talk)
                    }
                }

            }
        }
    }
}
