/*
 * The top-level follower footprint reply. Reading followers maps data again each time, so the
 * conversion repeats on every access.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follower.api

data class FootprintFollowerGetResponse(
    val result: Int,
    val data: List<FootprintFollower>
) {

    // toRecord()で変換されたデータを返す
    val followers: List<jp.co.bravoro.alligatorxx.modules.footprint.follower.data.FootprintFollower>
        get() = this.data.map {
            it.toRecord()
        }

}
