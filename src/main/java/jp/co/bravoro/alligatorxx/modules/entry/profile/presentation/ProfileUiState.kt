/*
 * Screen state pairing a profile with a loading flag, both defaulted.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.presentation

import jp.co.bravoro.alligatorxx.modules.entry.profile.data.Profile

data class ProfileUiState(
    val profile: Profile = Profile(),
    val isLoading: Boolean = false
)
