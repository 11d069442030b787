/*
 * Immutable snapshot of what the home screen shows; the defaults describe the state before any
 * data arrives: empty key and profile, metric units, incoming permission not determined, no
 * external links and every show flag off.
 */
package jp.co.bravoro.alligatorxx.modules.profile.home.presentation

import jp.co.bravoro.alligatorxx.modules.call_user_permission.IncomingPermission
import jp.co.bravoro.alligatorxx.modules.external_link.data.ExternalLink
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

/**
 * isInitialLoading defaults to true while isLoading defaults to false, so a fresh state counts as
 * the first load; showImageViewer is an Int defaulting to 0, not a flag.
 */
data class HomeUiState(
    val publicKey: String = "",

    val isInitialLoading: Boolean = true,
    val isLoading: Boolean = false,

    val userProfile: UserProfile = UserProfile(),

    val unit: UnitSystem = UnitSystem.METRIC,
    val showImageViewer: Int = 0,
    val isUserProtection: Boolean = false,
    // user purity
    val isShowPurity: Boolean = false,
    val showPurityDescription: Boolean = false,
    val incomingPermission: IncomingPermission = IncomingPermission.NOT_DETERMINED,
    val isPremium: Boolean = false,
    val showInductionPremium: Boolean = false,
    val showLevelUp: Boolean = false,
    val externalLinks: List<ExternalLink> = emptyList()
)
