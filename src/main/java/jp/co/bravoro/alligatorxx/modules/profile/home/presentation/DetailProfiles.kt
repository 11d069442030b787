/*
 * Renders the detail part of a profile as one vertical stack of labeled blocks, each made of a
 * ProfileLabel, a 4dp Spacer and a content composable. The howling, wanted, position, territory,
 * personal, hobby and social blocks appear only when their data passes a check. The attribute,
 * breeder, race and recommended-user blocks always appear. The order of blocks on screen follows
 * the order of the code. The social-account, premium and user-click callbacks are not called here;
 * they are passed on to the child composables.
 */
package jp.co.bravoro.alligatorxx.modules.profile.home.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.external_link.data.ExternalLink
import jp.co.bravoro.alligatorxx.modules.profile.api.RecommendUser
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HobbyType
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType
import jp.co.bravoro.alligatorxx.modules.profile.data.Monster
import jp.co.bravoro.alligatorxx.modules.profile.data.Position
import jp.co.bravoro.alligatorxx.modules.profile.data.Race
import jp.co.bravoro.alligatorxx.modules.profile.data.Relationship
import jp.co.bravoro.alligatorxx.modules.profile.data.SocialAccount
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Attribute
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Breeder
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
 * Keeps no state of its own and draws everything from its parameters. The modifier is applied only
 * to the outer Column, not to any block.
 */
@Composable
fun DetailProfiles(
    modifier: Modifier = Modifier,
    relationships: List<Relationship>,
    position: Position,
    territory: String,
    personal: String,
    hobbies: List<Pair<HobbyType, String>>,
    race: Race,
    socialAccounts: List<SocialAccount>,
    onSocialAccountClick: (SocialAccount) -> Unit,
    attribute: Monster,
    attributeLevel: Int,
    breeder: Monster,
    breederLevel: Int,
    howlingType: HowlingType,
    howlingMessage: String,
    howlingEndTime: DateObject,
    isPremium: Boolean,
    openPremium: () -> Unit,
    recommendUsers: List<RecommendUser>,
    unit: UnitSystem,
    onUserClick: (String) -> Unit,
    externalLinks: List<ExternalLink>
) {
    // spacedBy puts 16dp only between blocks that are actually emitted, so a hidden block leaves
    // no extra gap.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // Both checks must pass. If the type is marked as howling but isFuture returns false for
        // the end time, the block is hidden.
        if (howlingType.isHowling && howlingEndTime.isFuture()) {
            Column {
                ProfileLabel(stringResource(id = R.string.howling))
                Spacer(Modifier.height(4.dp))
                Howling(howlingType, howlingMessage)
            }
        }

        if (relationships.isNotEmpty()) {
            Column {
                ProfileLabel(stringResource(id = R.string.wanted))

                Spacer(Modifier.height(4.dp))

                Relationships(relationships)
            }
        }

        // Only Position.SECRET hides this block; every other value is shown.
        if (position != Position.SECRET) {
            Column {
                ProfileLabel(stringResource(id = R.string.position))

                Spacer(Modifier.height(4.dp))
                Position(position)
            }
        }

        // isNotEmpty hides only a zero-length territory; a string of spaces still shows the block.
        if (territory.isNotEmpty()) {
            Column {
                ProfileLabel(stringResource(id = R.string.territory))
                Spacer(Modifier.height(4.dp))
                Territory(territory)
            }
        }

        if (personal.isNotEmpty()) {
            Column {
                ProfileLabel(stringResource(id = R.string.personal))
                Spacer(Modifier.height(4.dp))
                // Personal is the only block that also receives externalLinks.
                Personal(personal, externalLinks)
            }
        }

        // The block shows if at least one pair has a type other than NONE and non-blank text. For
        // example, a list of a NONE pair and a pair with blank text stays hidden. Once the block
        // shows, Hobbies receives the whole unfiltered list, including those pairs.
        if (hobbies.any { it.first != HobbyType.NONE && !it.second.isBlank() }) {
            Column {
                ProfileLabel(stringResource(id = R.string.hobby))
                Spacer(Modifier.height(4.dp))
                Hobbies(hobbies)
            }
        }

        // The attribute, breeder and race blocks have no condition, so they render whatever values
        // are passed, even default ones.
        Column {
            ProfileLabel(stringResource(id = R.string.attribute))
            Spacer(Modifier.height(4.dp))
            Attribute(attribute, attributeLevel)
        }

        Column {
            ProfileLabel(stringResource(id = R.string.breeder))
            Spacer(Modifier.height(4.dp))
            Breeder(breeder, breederLevel)
        }

        Column {
            ProfileLabel(stringResource(id = R.string.race))
            Spacer(Modifier.height(4.dp))
            Race(race)
        }

        // The block shows if any account has a non-blank accountId. SocialAccounts still receives
        // every account, including those with blank ids.
        if (socialAccounts.any { it.accountId.isNotBlank() }) {
            // This is the only block that fills the full width; the others wrap their content.
            Column(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()) {
                ProfileLabel(stringResource(id = R.string.social))
                Spacer(Modifier.height(4.dp))
                SocialAccounts(socialAccounts, onSocialAccountClick)
            }
        }

        // This block has no emptiness check, so its label shows even when recommendUsers is empty.
        Column {
            ProfileLabel(stringResource(id = R.string.self_recommend_title))
            Spacer(Modifier.height(4.dp))
            // blur is fixed to false here, while the premium state and openPremium are passed
            // through for RecommendUsers to handle.
            RecommendUsers(
                recommendUsers = recommendUsers,
                isPremium = isPremium,
                openPremium = openPremium,
                unit = unit,
                blur = false,
                onUserClick = onUserClick,
            )
        }
    }
}
