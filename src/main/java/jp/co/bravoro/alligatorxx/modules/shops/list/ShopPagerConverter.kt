/*
 * Turns a paging Pager of ShopData into LiveData through the paging library's liveData extension,
 * so the UI can observe pages.
 */
package jp.co.bravoro.alligatorxx.modules.shops.list

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.liveData
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopData

class ShopPagerConverter {
    companion object {
        fun ShopDataToLiveData(pager: Pager<Int, ShopData>): LiveData<PagingData<ShopData>> = pager.liveData
    }
}
