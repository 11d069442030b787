/*
 * Holds a result code and list of spots, and exposes that list converted to data-layer entities.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.api.response

data class HowlingSpotGetResponse (
    val result: Int,
    val data: List<HowlingSpot>
) {
    /**
     * Recomputed on every read.
     */
    val howlingSpots: List<jp.co.bravoro.alligatorxx.modules.howling.howling_spot.data.HowlingSpot>
        get() = data.map { it.toEntity() }
}
