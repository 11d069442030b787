/*
 * Encodes the album call outcome as an integer in JSON through a Moshi adapter.
 */
package jp.co.bravoro.alligatorxx.modules.album.api.response

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

enum class AlbumResult(val result: Int) {
    SUCCESS(1),
    FAILURE(2);

    class Adapter {

        @FromJson
        fun fromJson(result: Int): AlbumResult {
            // Any value other than 1, such as 0, decodes as FAILURE, so it is written back as 2.
            return if (result == 1) AlbumResult.SUCCESS else AlbumResult.FAILURE
        }

        @ToJson
        fun toJson(result: AlbumResult): Int {
            return result.result
        }

    }

}
