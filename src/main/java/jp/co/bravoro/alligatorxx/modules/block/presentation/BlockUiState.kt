/*
 * Immutable screen state where showRemoveConfirm holds a Block or null, and both flags default to
 * false.
 */
package jp.co.bravoro.alligatorxx.modules.block.presentation

import jp.co.bravoro.alligatorxx.modules.block.data.Block

data class BlockUiState(
    val advertisementEnabled: Boolean = false,
    val showRemoveConfirm: Block? = null,
    val isUserProtection: Boolean = false,
)
