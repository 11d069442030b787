/*
 * Declares shop storage operations: saving one or many shops, observing all shops as LiveData, and
 * deletions.
 */
package jp.co.bravoro.alligatorxx.modules.database.shop;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface ShopDao {
    void save(Shop shop);

    void save(List<Shop> shops);

    LiveData<List<Shop>> getAll();

    void delete(int shopId);

    void deleteAll();

    void deleteManagementShops();
}
