/*
 * Holds the match screen's state as one immutable data class whose defaults describe an idle
 * screen with no match, profile, tutorial or images shown, metric units and protection off.
 */
package jp.co.bravoro.alligatorxx.modules.match.presentation

import jp.co.bravoro.alligatorxx.datastore.proto.ProfileImage
import jp.co.bravoro.alligatorxx.modules.external_link.data.ExternalLink
import jp.co.bravoro.alligatorxx.modules.match.data.MatchUser
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

/**
 * Every property has a default, so MatchUiState() is a valid start state, and as a data class it
 * is changed through copy with only the changed fields named.
 */
data class MatchUiState (
    val isLimit: Boolean = false,
    val isEmpty: Boolean = false,
    val isEndOfPagination: Boolean = false,
    val isLoading: Boolean = false,
    val myProfileImage: ProfileImage? = null,
    val isMatching: Boolean = false,
    val matchingUser: MatchUser? = null,
    val showUserProfile: MatchUser? = null,
    val externalLinks: List<ExternalLink> = emptyList(),
    val showMatchTutorial: Boolean = false,

    val showMatchHistoryTutorial: Boolean = false,
    val showImages: List<MatchUser.ProfileImage> = emptyList(),

    val unitSystem: UnitSystem = UnitSystem.METRIC,
    val isUserProtection: Boolean = false
)
