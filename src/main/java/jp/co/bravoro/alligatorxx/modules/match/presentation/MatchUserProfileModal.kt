/*
 * Shows a matched user's profile in a bottom sheet. The sheet holds a swipeable pager of square
 * profile photos followed by labelled profile sections. MatchUserProfileModal only wraps
 * MatchUserProfileContent in a ModalBottomSheet and forwards every callback. The content reads
 * from two sources: the MatchUser supplies the profile data, and MatchUiState decides the unit
 * system, the external links, and whether each photo is masked. Taps never change state here; they
 * are passed up through onSocialAccountClick and onShowImageClick, so any reveal of a masked photo
 * arrives through a new uiState.
 */
package jp.co.bravoro.alligatorxx.modules.match.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.call.presentation.parts.Username
import jp.co.bravoro.alligatorxx.modules.match.data.MatchUser
import jp.co.bravoro.alligatorxx.modules.profile.data.HobbyType
import jp.co.bravoro.alligatorxx.modules.profile.data.SocialAccount
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Country
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Distance
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Hobbies
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Personal
import jp.co.bravoro.alligatorxx.modules.profile.presentation.PhysicalData
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Position
import jp.co.bravoro.alligatorxx.modules.profile.presentation.ProfileLabel
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Race
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Relationships
import jp.co.bravoro.alligatorxx.modules.profile.presentation.SocialAccounts
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Territory
import jp.co.bravoro.alligatorxx.modules.profile.presentation.profile_image.InappropriateMessageContainer
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun MatchUserProfileModal(
    matchUser: MatchUser,
    uiState: MatchUiState,
    onSocialAccountClick: (SocialAccount) -> Unit,
    onShowImageClick: (MatchUser.ProfileImage) -> Unit,
    onDismiss: () -> Unit,
) {
    // Passing true as the first argument of rememberModalBottomSheetState skips the partially
    // expanded state, so the sheet opens fully expanded. onDismiss is called for swipe-down or
    // outside-tap dismissals.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(true),
    ) {
        MatchUserProfileContent(
            matchUser = matchUser,
            uiState = uiState,
            onSocialAccountClick = onSocialAccountClick,
            onShowImageClick = onShowImageClick,
        )
    }
}

@Composable
fun MatchUserProfileContent(
    matchUser: MatchUser,
    uiState: MatchUiState,
    onSocialAccountClick: (SocialAccount) -> Unit,
    onShowImageClick: (MatchUser.ProfileImage) -> Unit,
) {
    // verticalScroll lets the whole profile scroll inside the sheet. spacedBy puts 16dp between
    // every direct child, including the photo box and each section, so optional sections that are
    // left out also leave no gap behind.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The page count lambda reads the image list size. With zero images the pager has no pages
        // and never indexes the list. With n images, the page values run from 0 to n-1.
        val state = rememberPagerState(pageCount = { matchUser.profileImages.size })
        Box(modifier = Modifier.wrapContentSize()) {
            // pageSpacing adds 16dp between pages on top of each page's own 16dp padding, so
            // adjacent photos are 48dp apart while swiping.
            HorizontalPager(state = state, pageSpacing = 16.dp) { page ->
                Box(
                    modifier = Modifier
                        .padding(16.dp)
                        .shadow(4.dp, shape = RoundedCornerShape(16.dp))
                        .clip(RoundedCornerShape(16.dp))
                ) {
                    // page is always within the list bounds because pageCount comes from the same
                    // list.
                    val image = matchUser.profileImages[page]
                    // In inspection mode, such as an IDE preview, a bundled drawable is shown
                    // instead of loading over the network.
                    if (LocalInspectionMode.current)
                        Image(
                            painter = painterResource(R.drawable.thumbnail_sample),
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.aspectRatio(1f)
                        )
                    else {
                        // This first request always loads the masked variant with Crop, and it
                        // fills the square as a backdrop. The updatedAt timestamp in the query
                        // string changes the URL whenever the image changes, so an older cached
                        // copy is not reused.
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data("https://cdn.images.example/images/original/mask/${image.fileName}?${image.updatedAt.timestamp}&mask=1")
                                .crossfade(true)
                                .build(),
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.aspectRatio(1f)
                        )
                        // Box stacks its children, so this second image is drawn over the cropped
                        // backdrop. Fit keeps the whole photo visible, and any letterboxed area
                        // shows the backdrop underneath. It picks the masked URL only when user
                        // protection is on, the image is flagged as masked, and the image is not
                        // yet in showImages; otherwise it loads the unmasked original.
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(
                                    if (uiState.isUserProtection && image.isMask && !uiState.showImages.contains(image)) {
                                        "https://cdn.images.example/images/original/mask/${image.fileName}?${image.updatedAt.timestamp}&mask=1"
                                    } else {
                                        "https://cdn.images.example/images/original/${image.fileName}?${image.updatedAt.timestamp}&mask=0"
                                    }
                                )
                                .crossfade(true)
                                .build(),
                            contentDescription = null,
                            contentScale = ContentScale.Fit,
                            modifier = Modifier.aspectRatio(1f)
                        )
                    }
                    // The overlay uses the same three-part condition as the URL choice, so the
                    // warning appears exactly when the masked URL is used. Clicking it reports the
                    // image upward. If showImages later contains the image, by equality, the
                    // overlay disappears and the original loads on recomposition.
                    if (uiState.isUserProtection && image.isMask && !uiState.showImages.contains(image)) {
                        InappropriateMessageContainer(
                            modifier = Modifier
                                .fillMaxSize()
                                .wrapContentHeight()
                                .padding(16.dp)
                                .align(Alignment.Center),
                            onClick = { onShowImageClick(image) })
                    }
                }
            }
            // The indicator is drawn only for two or more photos. Reading state.currentPage
            // recomposes it as the user swipes, so with 3 photos on the second page it gets count
            // 3 and selectedIndex 1.
            if (matchUser.profileImages.size > 1)
                ProfileImageIndicator(
                    count = matchUser.profileImages.size,
                    selectedIndex = state.currentPage,
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(top = 16.dp)
                        .height(16.dp)
                        .align(Alignment.TopCenter)
                )
        }

        // Name, country, distance, physical data, position and race are always shown. The sections
        // that follow under a condition are left out entirely, label included, when there is
        // nothing to show.
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            ProfileLabel(label = stringResource(R.string.name))
            Spacer(Modifier.height(4.dp))
            Username(matchUser.data.name)
        }
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            ProfileLabel(label = stringResource(R.string.country))
            Spacer(Modifier.height(4.dp))
            Country(matchUser.data.country)
        }

        // Distance
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            ProfileLabel(label = stringResource(R.string.distance_with_you))
            Spacer(Modifier.height(4.dp))
            // The raw distance in meters is passed with the user's unit system, and Distance does
            // the formatting.
            Distance(
                meters = matchUser.data.distance,
                unit = uiState.unitSystem,
            )
        }

        // Physical data
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            ProfileLabel(label = stringResource(R.string.profile))
            Spacer(Modifier.height(4.dp))
            PhysicalData(
                height = matchUser.data.height,
                weight = matchUser.data.weight,
                age = matchUser.data.age,
                unit = uiState.unitSystem,
            )
        }

        // Wanted
        if (matchUser.data.relationships.isNotEmpty()) {
            // Reached only when the relationships list is non-empty.
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                ProfileLabel(label = stringResource(R.string.wanted))
                Spacer(Modifier.height(4.dp))
                Relationships(matchUser.data.relationships)
            }
        }

        // Position
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            ProfileLabel(label = stringResource(R.string.position))
            Spacer(Modifier.height(4.dp))
            Position(matchUser.data.position)
        }

        // Territory
        matchUser.data.territory?.let {
            // Reached only when territory is non-null.
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                ProfileLabel(label = stringResource(R.string.territory))
                Spacer(Modifier.height(4.dp))
                Territory(matchUser.data.territory)
            }
        }

        // Personal
        if (matchUser.data.personal?.length ?: 0 > 0) {
            // Elvis binds tighter than the comparison, so a null personal gives 0 > 0 and the
            // section is hidden. It is shown only for a non-null, non-empty string.
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                ProfileLabel(label = stringResource(R.string.personal))
                Spacer(Modifier.height(4.dp))
                Personal(
                    personal = matchUser.data.personal.orEmpty(),
                    externalLinks = uiState.externalLinks,
                )
            }
        }

        // Hobby
        val hobby = matchUser.data.hobbies
        // The section appears if at least one hobby has a type other than NONE and a non-blank
        // value. The full list, including entries that fail this test, is still passed to Hobbies
        // as type-value pairs.
        if (hobby.any { it.type != HobbyType.NONE && it.value.isNotBlank() }) {
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                ProfileLabel(label = stringResource(R.string.hobby))
                Spacer(Modifier.height(4.dp))
                Hobbies(hobby.map { it.type to it.value })
            }
        }

        // Race
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            ProfileLabel(label = stringResource(R.string.race))
            Spacer(Modifier.height(4.dp))
            Race(race = matchUser.data.race)
        }

        // Social
        val socialAccounts = matchUser.data.toSocialAccountList()
        // The section appears when at least one account has a non-blank accountId. The whole list
        // from toSocialAccountList is still handed to SocialAccounts.
        if (socialAccounts.any { it.accountId.isNotBlank() }) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp)
            ) {
                ProfileLabel(
                    label = stringResource(R.string.social),
                )
                Spacer(Modifier.height(4.dp))
                SocialAccounts(
                    socialAccounts,
                    onSocialAccountClick = onSocialAccountClick
                )
            }
        }

        // Together with the 16dp spacedBy gap before it, this leaves 32dp below the last visible
        // section.
        Spacer(Modifier.height(16.dp))
    }
}

@Preview(showBackground = true)
@Composable
private fun MatchUserProfileContent_Preview() {
    AppTheme {
    }
}
