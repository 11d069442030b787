/*
 * Immutable screen state for a user profile view. Every field has a default, so the no-argument
 * form is a starting state: initial loading true, metric units, incoming permission not
 * determined, no external links.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation

import jp.co.bravoro.alligatorxx.modules.call_user_permission.IncomingPermission
import jp.co.bravoro.alligatorxx.modules.external_link.data.ExternalLink
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

/**
 * As a data class, copy can change single fields and keep the rest, and equality compares every
 * field.
 */
data class UserProfileUiState(
    val publicKey: String = "",
    val isInitialLoading: Boolean = true,
    val isLoading: Boolean = false,
    val isBlocked: Boolean = false,
    val userProfile: UserProfile = UserProfile(),
    val unit: UnitSystem = UnitSystem.METRIC,
    val isUserProtection: Boolean = false,
    val showImageViewer: Int = 0,
    val isShowPurity: Boolean = false,
    val showPurityDescription: Boolean = false,
    val incomingPermission: IncomingPermission = IncomingPermission.NOT_DETERMINED,
    val isPremium: Boolean = false,
    val showInductionPremium: Boolean = false,
    val externalLinks: List<ExternalLink> = emptyList()
)
