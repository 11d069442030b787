/*
 * Shows a full-screen dark overlay that announces a match between the current user and matchUser.
 * It places both profile photos side by side, shows a message naming the other user and offers two
 * actions. Nearly every element sits in an AnimatedVisibility driven by uiState.isMatching, so
 * flipping that one flag scales the title, photos, message and buttons in or out together, while
 * the overlay and spacers stay. Each photo is loaded remotely with a crossfade, or replaced by a
 * bundled drawable in inspection mode. The modal never hides itself: the send button hands
 * matchUser back to the caller, and the outlined button only calls onDismiss.
 */
package jp.co.bravoro.alligatorxx.modules.match.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.datastore.proto.ProfileImage
import jp.co.bravoro.alligatorxx.modules.match.data.MatchUser
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun MatchingModal(
    uiState: MatchUiState,
    matchUser: MatchUser,
    onSendMessageClick: (MatchUser) -> Unit,
    onDismiss: () -> Unit
) {
    // The 80% opaque black covers the whole parent, and contentColor makes every Text inside white
    // without setting it per call.
    Surface(
        color = Color.Black.copy(alpha = 0.8f),
        contentColor = Color.White,
        modifier = Modifier.fillMaxSize()
    ) {
        // spacedBy adds 8dp between every pair of children, so the fixed spacers end up with 8dp
        // on each side as well.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .padding(16.dp)
        ) {
            // Top and bottom 64dp spacers, together with the weighted row, hold the photos in the
            // vertical middle.
            Spacer(modifier = Modifier.height(64.dp))

            AnimatedVisibility(visible = uiState.isMatching, enter = scaleIn(), exit = scaleOut()) {
                Text(text = stringResource(id = R.string.match_matching_title))
            }

            // weight(1f) gives the photo row all the height left after the spacers, texts and
            // buttons, and the row centres the avatars within it.
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center, modifier = Modifier
                .weight(1f)
            ) {
                // The user's own photo is drawn only when myProfileImage is present. Otherwise the
                // row holds just the 16dp spacer and the partner photo.
                if (uiState.myProfileImage != null) {
                    val isInPreview = LocalInspectionMode.current

                    // Previews show a bundled sample instead of loading the image
                    if (isInPreview) {
                        // Each avatar is 40% of the screen width. For example, a 360dp-wide screen
                        // gives 144dp circles, and two of them plus the spacer take 304dp.
                        Image(
                            painter = painterResource(R.drawable.thumbnail_sample),
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier
                                .size((LocalConfiguration.current.screenWidthDp * 0.4).dp)
                                .clip(CircleShape)
                                .border(2.dp, Color.White, CircleShape)
                        )
                    } else {
                        // The masked path is used only when user protection is on and the image
                        // itself is flagged isMask. Every other case loads the unmasked path with
                        // mask=0. Adding updatedAt to the query means a changed image gets a new
                        // request URL, so it is not served under the old key.
                        AnimatedVisibility(visible = uiState.isMatching, enter = scaleIn(), exit = scaleOut()) {
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data(if (uiState.isUserProtection && uiState.myProfileImage!!.isMask) "https://cdn.app.example/images/square/mask/${uiState.myProfileImage!!.fileName}?${uiState.myProfileImage!!.updatedAt}&mask=1" else "https://cdn.app.example/images/square/${uiState.myProfileImage!!.fileName}?${uiState.myProfileImage!!.updatedAt}&mask=0")
                                    .crossfade(true)
                                    .build(),
                                contentDescription = null,
                                contentScale = ContentScale.Crop,
                                modifier = Modifier
                                    .size((LocalConfiguration.current.screenWidthDp * 0.4).dp)
                                    .clip(CircleShape)
                                    .border(2.dp, Color.White, CircleShape)
                            )
                        }
                    }
                }

                // This spacer stays even when one or both photos are absent.
                Spacer(modifier = Modifier.width(16.dp))

                // The partner photo is the first of profileImages whose imageNumber equals
                // data.thumbnail. If none matches, image is null and no partner photo is drawn.
                val image = matchUser.profileImages.firstOrNull { it.imageNumber == matchUser.data.thumbnail }
                if (image != null) {
                    val isInPreview = LocalInspectionMode.current

                    // Same preview substitution as for the user's own photo, with identical size
                    // and border.
                    if (isInPreview) {
                        Image(
                            painter = painterResource(R.drawable.thumbnail_sample),
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier
                                .size((LocalConfiguration.current.screenWidthDp * 0.4).dp)
                                .clip(CircleShape)
                                .border(2.dp, Color.White, CircleShape))
                    } else {
                        // Same URL rule as the user's own photo, but it checks the partner image's
                        // isMask flag and appends updatedAt.timestamp.
                        AnimatedVisibility(visible = uiState.isMatching, enter = scaleIn(), exit = scaleOut()) {
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data(if (uiState.isUserProtection && image.isMask) "https://cdn.app.example/images/square/mask/${image.fileName}?${image.updatedAt.timestamp}&mask=1" else "https://cdn.app.example/images/square/${image.fileName}?${image.updatedAt.timestamp}&mask=0")
                                    .crossfade(true)
                                    .build(),
                                contentDescription = null,
                                contentScale = ContentScale.Crop,
                                modifier = Modifier
                                    .size((LocalConfiguration.current.screenWidthDp * 0.4).dp)
                                    .clip(CircleShape)
                                    .border(2.dp, Color.White, CircleShape))
                        }
                    }
                }
            }
            AnimatedVisibility(visible = uiState.isMatching, enter = scaleIn(), exit = scaleOut()) {
                // The match message is a format string that receives the partner's name as its
                // argument.
                Text(text = stringResource(id = R.string.match_matching_message, matchUser.data.name))
            }
            Spacer(modifier = Modifier.height(64.dp))

            AnimatedVisibility(visible = uiState.isMatching, enter = scaleIn(), exit = scaleOut()) {
                // The click lambda captures the current matchUser, so the caller learns which
                // match the message is for.
                Button(
                    colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.green), contentColor = Color.White),
                    onClick = { onSendMessageClick(matchUser) },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(stringResource(id = R.string.button_send_message))
                }
            }
            AnimatedVisibility(visible = uiState.isMatching, enter = scaleIn(), exit = scaleOut()) {
                // onDismiss is passed as is, and any closing is left to the caller, for example by
                // clearing isMatching.
                OutlinedButton(
                    onClick = onDismiss,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(stringResource(id = R.string.button_keep_matching))
                }
            }
        }
    }
}

/**
 * The preview sets isMatching true so the animated parts are visible and supplies a non-null
 * myProfileImage so the own-photo branch runs. Because inspection mode is active, both avatars
 * show the bundled drawable and nothing is loaded.
 */
@Preview(showBackground = true)
@Composable
private fun MatchingModal_Preview() {
    AppTheme {
        MatchingModal(
            uiState = MatchUiState(isMatching = true, myProfileImage = ProfileImage(fileName = "https://placedog.net/100/100?id=5")),
            matchUser = matchUserSample,
            onSendMessageClick = {},
            onDismiss = {}
        )
    }
}
