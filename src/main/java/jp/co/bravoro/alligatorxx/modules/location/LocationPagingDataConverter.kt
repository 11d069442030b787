/*
 * Turns paged database location rows into Location.User items. It drops rows without a user, drops
 * later rows that repeat a geolocation id, and wraps each remaining row with its geolocation id
 * and distance.
 */
package jp.co.bravoro.alligatorxx.modules.location

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map

class LocationPagingDataConverter {
    companion object {
        fun convert(
            sourceData:PagingData<jp.co.bravoro.alligatorxx.modules.database.location.Location>
        ) : PagingData<Location> {
            // The set is captured by the filter lambda and persists across every page of this
            // PagingData. For example, ids 5, 7, 5 yield items only for 5 and 7.
            val userIds = mutableSetOf<Int>()

            return sourceData
                .filter { lw ->
                    lw.userWithProfileImage != null
                }
                // keep only the first entry for each geolocation id
                .filter { lw ->
                    if(lw.userWithProfileImage != null) {
                        if (userIds.contains(lw.geolocation.id)) {
                            return@filter false
                        }
                        userIds.add(lw.geolocation.id)
                    }
                        true
                }
                .map { lw ->
                    Location.User(
                        lw.geolocation.id,
                        lw.geolocation.distance,
                        lw.userWithProfileImage?:throw IllegalArgumentException()
                    )
                }
        }
    }
}
