/*
 * Exposes a Pager of database location rows as LiveData of paging data by returning the pager's
 * liveData extension, so observers receive each new PagingData.
 */
package jp.co.bravoro.alligatorxx.modules.location

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.liveData

class LocationPagerConverter {
    companion object {
        fun LocationToLiveData(
            pager: Pager<Int, jp.co.bravoro.alligatorxx.modules.database.location.Location>
        ): LiveData<PagingData<jp.co.bravoro.alligatorxx.modules.database.location.Location>> {
            return pager.liveData
        }
    }
}
