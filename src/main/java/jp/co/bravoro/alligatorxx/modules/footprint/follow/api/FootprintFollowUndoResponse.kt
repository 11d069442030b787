/*
 * Pairs an integer result code with the undone footprint's data.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follow.api

data class FootprintFollowUndoResponse(
    val result: Int,
    val data: FootprintFollowUndoData,
)
