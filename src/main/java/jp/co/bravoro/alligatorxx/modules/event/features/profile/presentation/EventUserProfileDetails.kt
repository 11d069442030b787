/*
 * Lays out the body of an event user profile from one EventUserProfileUiState: profile images, a
 * translucent band of main stats, an appeal button and the detailed profile, emitted in that
 * order. invoke emits these four parts with no container of its own, so how they stack depends on
 * the layout the caller invokes it in. The class holds no mutable state. It reads the state it was
 * built with and hands the click callbacks straight to the child composables, so new data needs a
 * new instance.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.profile.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage
import jp.co.bravoro.alligatorxx.modules.event.features.profile.data.EventAppealState
import jp.co.bravoro.alligatorxx.modules.event.features.profile.presentation.profile_image.ProfileImages
import jp.co.bravoro.alligatorxx.modules.profile.data.SocialAccount

/**
 * Every constructor value is a val that is read only inside invoke. onImageClick receives an Int
 * from ProfileImages and onSocialAccountClick receives the tapped SocialAccount, while
 * onPurityClick and onAppealClick take no arguments.
 */
internal class EventUserProfileDetails(
    private val state: EventUserProfileUiState,
    private val onImageClick: (Int) -> Unit,
    private val onPurityClick: () -> Unit,
    private val onSocialAccountClick: (SocialAccount) -> Unit,
    private val onAppealClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Follower flags, login time and howling type come from userProfile, but isUserProtection
        // is read from the top-level state rather than from userProfile.
        ProfileImages(
            modifier = Modifier
                .wrapContentSize()
                .padding(16.dp),
            // Convert profile images to the database model expected by ProfileImages
            profileImages = state.userProfile.profileImages.map { profileImage ->
                ProfileImage(
                    imageNumber = profileImage.imageNumber,
                    isMask = profileImage.isMask,
                    fileName = profileImage.fileName,
                    updatedAt = profileImage.updatedAt
                )
            },
            thumbnailImage = state.userProfile.thumbnail,
            onImageClick = onImageClick,
            isBreedingFollow = state.userProfile.isBreedingFollower,
            isFavoriteFollow = state.userProfile.isFavoriteFollower,
            loginAt = state.userProfile.loginAt,
            howlingType = state.userProfile.howlingType,
            isUserProtection = state.isUserProtection
        )

        // Several values are passed under other names: attributeLevel becomes number, purity
        // becomes percentage and onPurityClick becomes onClick. Whether the percentage is shown is
        // decided by state.isShowPurity, not by the profile itself.
        MainProfiles(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(colorResource(R.color.semitransparent)),
            username = state.userProfile.username,
            height = state.userProfile.height,
            weight = state.userProfile.weight,
            age = state.userProfile.age,
            country = state.userProfile.country,
            number = state.userProfile.attributeLevel,
            attribute = state.userProfile.attribute,
            percentage = state.userProfile.purity,
            distance = state.userProfile.distance,
            loginAt = state.userProfile.loginAt,
            showPercentage = state.isShowPurity,
            onClick = onPurityClick,
            unit = state.unit
        )

        // This column holds only the appeal button, on the surface colour, between the
        // semitransparent stats band above and the background-coloured details below.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(MaterialTheme.colorScheme.surface)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The button's colour, label and click behaviour follow appealStatus: NONE is red and
            // sends the appeal, WAIT is theme_red and MATCH is yellow, and both of those ignore
            // taps.
            when (state.appealStatus) {
                EventAppealState.NONE -> Button(
                    onClick = remember(onAppealClick) { { onAppealClick() } },
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(R.color.red),
                        contentColor = colorResource(R.color.white)
                    )
                ) {
                    // The three labels share the same font settings and differ only in their
                    // string resource.
                    Text(
                        text = stringResource(R.string.appeal),
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight.Bold,
                        fontSize = 16.sp,
                        lineHeight = 24.sp,
                        letterSpacing = 0.05.sp
                    )
                }

                EventAppealState.WAIT -> Button(
                    onClick = remember { {} },
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(R.color.theme_red),
                        contentColor = colorResource(R.color.white)
                    )
                ) {
                    Text(
                        text = stringResource(R.string.applications_loading),
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight.Bold,
                        fontSize = 16.sp,
                        lineHeight = 24.sp,
                        letterSpacing = 0.05.sp
                    )
                }

                EventAppealState.MATCH -> Button(
                    onClick = remember { {} },
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(R.color.yellow),
                        contentColor = colorResource(R.color.white)
                    )
                ) {
                    Text(
                        text = stringResource(R.string.matched_yourself),
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight.Bold,
                        fontSize = 16.sp,
                        lineHeight = 24.sp,
                        letterSpacing = 0.05.sp
                    )
                }
            }
        }

        // Attribute and breeder are passed together with their levels, and eventMessage and
        // externalLinks come from the top-level state rather than userProfile. Social account taps
        // are forwarded unchanged through onSocialAccountClick.
        DetailProfiles(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(MaterialTheme.colorScheme.background)
                .padding(16.dp),
            relationships = state.userProfile.relationships,
            position = state.userProfile.position,
            territory = state.userProfile.territory,
            personal = state.userProfile.personal,
            hobbies = state.userProfile.hobbies,
            race = state.userProfile.race,
            socialAccounts = state.userProfile.socialAccounts,
            onSocialAccountClick = onSocialAccountClick,
            attribute = state.userProfile.attribute,
            attributeValue = state.userProfile.attributeLevel,
            breeder = state.userProfile.breeder,
            breederValue = state.userProfile.breederLevel,
            eventMessage = state.eventMessage,
            externalLinks = state.externalLinks
        )
    }
}
