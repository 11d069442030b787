/*
 * Holds the result code returned after a footprint follow is deleted.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follow.api

data class FootprintFollowDeleteResponse(
    val result: Int,
)
