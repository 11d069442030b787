/*
 * Builds the event profile detail view as a vertical stack of labeled sections. Each section is a
 * small column with a localized label, a 4dp gap, then a section composable from the profile
 * presentation module. Sections always appear in the same fixed order. Seven of them are shown
 * only when their input passes a content check, while attribute, breeder and race always render.
 * All data and the social-account click handler come from the caller, and nothing here holds
 * state.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.profile.presentation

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
import jp.co.bravoro.alligatorxx.modules.profile.data.HobbyType
import jp.co.bravoro.alligatorxx.modules.profile.data.Monster
import jp.co.bravoro.alligatorxx.modules.profile.data.Position
import jp.co.bravoro.alligatorxx.modules.profile.data.Race
import jp.co.bravoro.alligatorxx.modules.profile.data.Relationship
import jp.co.bravoro.alligatorxx.modules.profile.data.SocialAccount
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Attribute
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Breeder
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Hobbies
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Personal
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Position as PositionSection
import jp.co.bravoro.alligatorxx.modules.profile.presentation.ProfileLabel
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Race as RaceSection
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Relationships
import jp.co.bravoro.alligatorxx.modules.profile.presentation.SocialAccounts
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Territory

/**
 * The modifier goes only to the outer column; each inner section column sets its own arrangement
 * and ignores it.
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
    attributeValue: Int,
    breeder: Monster,
    breederValue: Int,
    eventMessage: String,
    externalLinks: List<ExternalLink>,
) {
    // spacedBy puts 16dp only between children that are actually emitted, so a hidden section
    // leaves no extra gap.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The check is isNotEmpty, not isNotBlank, so a message made only of spaces still shows
        // the section.
        if (eventMessage.isNotEmpty()) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ProfileLabel(stringResource(R.string.event_tweet))
                Spacer(modifier = Modifier.height(4.dp))
                EventMessage(eventMessage)
            }
        }
        // An empty relationships list hides the section; otherwise the whole list is passed
        // through unchanged.
        if (relationships.isNotEmpty()) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ProfileLabel(stringResource(R.string.wanted))
                Spacer(modifier = Modifier.height(4.dp))
                Relationships(relationships)
            }
        }
        // Only Position.SECRET hides this section; every other value is shown.
        if (position != Position.SECRET) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ProfileLabel(stringResource(R.string.position))
                Spacer(modifier = Modifier.height(4.dp))
                PositionSection(position)
            }
        }
        // An empty territory hides the section, but whitespace-only text still shows it.
        if (territory.isNotEmpty()) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ProfileLabel(stringResource(R.string.territory))
                Spacer(modifier = Modifier.height(4.dp))
                Territory(territory)
            }
        }
        if (personal.isNotEmpty()) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ProfileLabel(stringResource(R.string.personal))
                Spacer(modifier = Modifier.height(4.dp))
                // externalLinks reaches the screen only through Personal, so when personal is
                // empty the links are not rendered anywhere here.
                Personal(personal, externalLinks)
            }
        }
        // The section shows if at least one pair has a type other than NONE and non-blank text,
        // yet the full list is passed to Hobbies, including entries that fail the check. For
        // example, [(NONE, "chess"), (some type, "  ")] hides the section, while adding one valid
        // pair shows all three.
        if (hobbies.any { it.first != HobbyType.NONE && it.second.isNotBlank() }) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ProfileLabel(stringResource(R.string.hobby))
                Spacer(modifier = Modifier.height(4.dp))
                Hobbies(hobbies)
            }
        }
        // Attribute, breeder and race have no emptiness check and always render, even with zero
        // values.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ProfileLabel(stringResource(R.string.attribute))
            Spacer(modifier = Modifier.height(4.dp))
            Attribute(attribute, attributeValue)
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ProfileLabel(stringResource(R.string.breeder))
            Spacer(modifier = Modifier.height(4.dp))
            Breeder(breeder, breederValue)
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ProfileLabel(stringResource(R.string.race))
            Spacer(modifier = Modifier.height(4.dp))
            RaceSection(race)
        }
        // The section appears when any account has a non-blank accountId, but the full list, blank
        // ones included, goes to SocialAccounts. This column alone fills the width and wraps its
        // height.
        if (socialAccounts.any { it.accountId.isNotBlank() }) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ProfileLabel(stringResource(R.string.social))
                Spacer(modifier = Modifier.height(4.dp))
                // Clicks are forwarded unchanged to the caller's onSocialAccountClick.
                SocialAccounts(
                    socialAccounts = socialAccounts,
                    onSocialAccountClick = onSocialAccountClick,
                )
            }
        }
    }
}
