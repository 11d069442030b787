/*
 * Saves one or many ShopImage records, deletes all or one by id, and observes all as LiveData.
 */
package jp.co.bravoro.alligatorxx.modules.database.shop;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface ShopImageDao {

    void save(ShopImage shop);

    void save(List<ShopImage> shops);

    void deleteAll();

    void delete(int id);

    LiveData<List<ShopImage>> getAll();
}
