/*
 * Immutable state for blocking: target key, confirm-dialog flag and completion flag.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.block

data class BlockUiState(
    val publicKey: String? = null,
    val showConfirm: Boolean = false,
    val blockCompleted: Boolean = false
)
