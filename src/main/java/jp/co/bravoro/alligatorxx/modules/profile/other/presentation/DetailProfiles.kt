/*
 * Builds the detail section of another user's profile as one vertical Compose column of labeled
 * blocks. Each block is a ProfileLabel heading, a small spacer and one content composable fed
 * straight from the parameters. Every callback is passed down unchanged, so the caller owns all
 * state and decides what clicks do. Some blocks appear only when their data passes a check, such
 * as a pending album request, an active howling, or non-empty text or lists. The attribute,
 * breeder, race, ranking and recommendation blocks always render, and blocks appear in the order
 * the code lists them.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.album.common.api.AlbumStatus
import jp.co.bravoro.alligatorxx.modules.external_link.data.ExternalLink
import jp.co.bravoro.alligatorxx.modules.profile.api.BreederPoint
import jp.co.bravoro.alligatorxx.modules.profile.api.RecommendUser
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HobbyType
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType
import jp.co.bravoro.alligatorxx.modules.profile.data.Monster
import jp.co.bravoro.alligatorxx.modules.profile.data.Position
import jp.co.bravoro.alligatorxx.modules.profile.data.Race
import jp.co.bravoro.alligatorxx.modules.profile.data.Relationship
import jp.co.bravoro.alligatorxx.modules.profile.data.SocialAccount
import jp.co.bravoro.alligatorxx.modules.profile.other.features.album.presentation.AlbumActions
import jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.presentation.Howling
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Attribute
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Breeder
import jp.co.bravoro.alligatorxx.modules.profile.presentation.BreedingRanking
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Hobbies
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Personal
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Position
import jp.co.bravoro.alligatorxx.modules.profile.presentation.ProfileLabel
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Race
import jp.co.bravoro.alligatorxx.modules.profile.presentation.RecommendUsers
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Relationships
import jp.co.bravoro.alligatorxx.modules.profile.presentation.SocialAccounts
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Territory
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

/**
 * The function keeps no remembered state and reads only its parameters, so any change on screen
 * comes from the caller passing new values on recomposition; only modifier has a default.
 */
@Composable
fun DetailProfiles(
    modifier: Modifier = Modifier,
    publicKey: String,
    username: String,
    relationships: List<Relationship>,
    position: Position,
    territory: String,
    personal: String,
    hobbies: List<Pair<HobbyType, String>>,
    race: Race,
    socialAccounts: List<SocialAccount>,
    onSocialAccountClick: (SocialAccount) -> Unit,
    attribute: Monster,
    attributeValue: Int,
    breeder: Monster,
    breederValue: Int,
    howlingType: HowlingType,
    howlingMessage: String,
    isSensitive: Boolean,
    onAppealClick: () -> Unit,
    onSensitiveMaskClick: () -> Unit,
    howlingEndTime: DateObject,
    status: AlbumStatus?,
    onAllowClick: () -> Unit,
    onDenyClick: () -> Unit,
    isPremium: Boolean,
    openPremium: () -> Unit,
    breederPoint: BreederPoint,
    recommendUsers: List<RecommendUser>,
    unit: UnitSystem,
    isFlagged: Boolean,
    onUserClick: (String) -> Unit,
    externalLinks: List<ExternalLink>
) {
    // spacedBy(16.dp) puts 16 dp between blocks that are emitted, so a hidden block leaves no
    // empty gap; inside a block the label-to-content gap is 4 dp, or 8 dp for the ranking.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment  = Alignment.Start
    ) {
        // The album block shows only when status equals REQUEST; a null status or any other value
        // skips it, and == compares a nullable value without throwing.
        if(status == AlbumStatus.REQUEST) {
            Column {
                ProfileLabel(stringResource(R.string.title_album))
                Spacer(modifier = Modifier.height(4.dp))
                AlbumActions(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    username = username,
                    onAllowClick = { onAllowClick() },
                    onDenyClick = { onDenyClick() }
                )
            }
        }
        
        // Both checks must pass: a type whose isHowling is true and an end time whose isFuture()
        // returns true. A howling that has ended hides the block even if its type still reports
        // isHowling, but only once the screen recomposes.
        if(howlingType.isHowling && howlingEndTime.isFuture()){
            Column {
                ProfileLabel(stringResource(R.string.howling))
                Spacer(modifier = Modifier.height(4.dp))
                // isRevealed is the inverse of isSensitive, so sensitive content starts masked,
                // and onSensitiveMaskClick is forwarded so the caller can flip the flag.
                Howling(
                    publicKey = publicKey, 
                    howlingType = howlingType, 
                    howlingMessage = howlingMessage, 
                    onAppealClick = onAppealClick, 
                    isRevealed = !isSensitive,
                    onSensitiveMaskClick = onSensitiveMaskClick
                )
            }
        }

        if (relationships.isNotEmpty()) {
            Column {
                ProfileLabel(stringResource(R.string.wanted))
                Spacer(modifier = Modifier.height(4.dp))
                Relationships(relationships = relationships)
            }
        }

        // Every position except SECRET is shown.
        if (position != Position.SECRET) {
            Column {
                ProfileLabel(stringResource(R.string.position))
                Spacer(modifier = Modifier.height(4.dp))
                Position(position = position)
            }
        }

        // isNotEmpty hides only an empty string, so a territory of only spaces still gets a
        // visible block.
        if (territory.isNotEmpty()) {
            Column {
                ProfileLabel(stringResource(R.string.territory))
                Spacer(modifier = Modifier.height(4.dp))
                Territory(territory = territory)
            }
        }

        // externalLinks plays no part in the condition; an empty personal text hides the block
        // even when links exist.
        if (personal.isNotEmpty()) {
            Column {
                ProfileLabel(stringResource(R.string.personal))
                Spacer(modifier = Modifier.height(4.dp))
                Personal(personal = personal, externalLinks = externalLinks)
            }
        }

        // For example, [(NONE, "x"), (some other type, "  ")] hides the block because no single
        // pair passes both checks, yet once one pair passes, the whole list is passed to Hobbies
        // unfiltered.
        if (hobbies.any { it.first != HobbyType.NONE && it.second.isNotBlank() }) {
            Column {
                ProfileLabel(stringResource(R.string.hobby))
                Spacer(modifier = Modifier.height(4.dp))
                Hobbies(hobbies = hobbies)
            }
        }

        // Attribute, breeder and race render every time, whatever their values.
        Column {
            ProfileLabel(stringResource(R.string.attribute))
            Spacer(modifier = Modifier.height(4.dp))
            Attribute(attribute, attributeValue)
        }

        Column {
            ProfileLabel(stringResource(R.string.breeder))
            Spacer(modifier = Modifier.height(4.dp))
            Breeder(breeder, breederValue)
        }

        Column {
            ProfileLabel(stringResource(R.string.race))
            Spacer(modifier = Modifier.height(4.dp))
            Race(race)
        }

        // This if has no braces, so only the Column below it is conditional; a list where every
        // accountId is blank hides the block.
        if (socialAccounts.any { it.accountId.isNotBlank() })
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                ProfileLabel(stringResource(R.string.social))
                Spacer(modifier = Modifier.height(4.dp))
                SocialAccounts(socialAccounts = socialAccounts, onSocialAccountClick = onSocialAccountClick)
            }

        // fillMaxWidth gives the column the full width, so the CenterHorizontally alignment on
        // BreedingRanking centers it across the whole screen rather than within its own width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            ProfileLabel(stringResource(R.string.percentage_title))
            Spacer(modifier = Modifier.height(8.dp))
            BreedingRanking(
                modifier = Modifier.wrapContentWidth().align(Alignment.CenterHorizontally),
                isPremium = isPremium,
                openPremium = openPremium,
                breederPoint = breederPoint
            )
        }

        // This block is rendered even when recommendUsers is empty.
        Column {
            ProfileLabel(stringResource(R.string.other_recommend_title))
            Spacer(modifier = Modifier.height(4.dp))
            // The arguments are positional, so their order must match the parameter order of
            // RecommendUsers.
            RecommendUsers(recommendUsers, isPremium, openPremium, unit, isFlagged, onUserClick)
        }
    }

}
