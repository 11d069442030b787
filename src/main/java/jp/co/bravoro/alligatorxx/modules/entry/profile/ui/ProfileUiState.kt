/*
 * Immutable profile screen state, starting with a default Profile and not loading.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.ui

import jp.co.bravoro.alligatorxx.modules.entry.profile.data.Profile

data class ProfileUiState(
    val profile: Profile = Profile(),
    val isLoading: Boolean = false
)
