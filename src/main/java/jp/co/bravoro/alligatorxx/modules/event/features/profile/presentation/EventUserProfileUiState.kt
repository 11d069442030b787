/*
 * Holds everything the event user profile screen shows as one immutable value, with defaults for
 * the moment before any data arrives: initial loading on, an empty key and profile, metric units,
 * no dialogs and no links. As a data class, it can be changed with copy, which keeps every other
 * field as it was.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.profile.presentation

import jp.co.bravoro.alligatorxx.modules.call_user_permission.IncomingPermission
import jp.co.bravoro.alligatorxx.modules.event.features.profile.data.EventAppealState
import jp.co.bravoro.alligatorxx.modules.external_link.data.ExternalLink
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

/**
 * Each show flag is a separate Boolean, so this type itself lets several appeal dialogs be true at
 * once; showImageViewer is an Int, not a flag.
 */
data class EventUserProfileUiState(
    val publicKey: String = "",
    val isInitialLoading: Boolean = true,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val hasError: Boolean = false,
    val isBlocked: Boolean = false,

    val userProfile: UserProfile = UserProfile(),

    val unit: UnitSystem = UnitSystem.METRIC,
    val isUserProtection: Boolean = false,
    val showImageViewer: Int = 0,
    val isShowPurity: Boolean = false,
    val isAttributeEnabled: Boolean = false,
    val showPurityDescription: Boolean = false,
    val incomingPermission: IncomingPermission = IncomingPermission.NOT_DETERMINED,
    val showInductionPremium: Boolean = false,
    val showAppealConfirm: Boolean = false,
    val showAppealElected: Boolean = false,
    val showAppealCompleted: Boolean = false,
    val showAppealMatched: Boolean = false,
    val appealStatus: EventAppealState = EventAppealState.NONE,
    val eventMessage: String = "",

    val externalLinks: List<ExternalLink> = emptyList()
)
