/*
 * Read-only queries returning ShopData: all shops, management shops and one by id as LiveData,
 * plus an Integer-keyed paging source.
 */
package jp.co.bravoro.alligatorxx.modules.database.shop;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;

import java.util.List;

public interface ShopDataDao {
    LiveData<List<ShopData>> getShops();
    LiveData<List<ShopData>> getManagementShops();
    LiveData<ShopData> get(int id);
    PagingSource<Integer, ShopData> getPagingSource();
}
