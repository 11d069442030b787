/*
 * Holds a page of follows; follows maps every entry to its storage record again on each read.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follow.api

import jp.co.bravoro.alligatorxx.modules.footprint.follow.data.FootprintFollow as FootprintFollowRecord

data class FootprintFollowGetResponse(
    val result: Int,
    val data: List<FootprintFollow>,
) {
    val follows: List<FootprintFollowRecord> get() = data.map { it.toRecord() }
}
