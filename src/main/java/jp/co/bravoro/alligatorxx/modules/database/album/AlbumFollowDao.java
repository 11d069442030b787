/*
 * Contract for storing, removing and observing album follow records, removing them singly, by
 * public key, or all at once.
 */
package jp.co.bravoro.alligatorxx.modules.database.album;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

public interface AlbumFollowDao {
    void save(AlbumFollow albumFollow);

    void save(ArrayList<AlbumFollow> albumFollows);

    void delete(AlbumFollow albumFollow);

    void deleteAll();

    void delete(String publicKey);

    LiveData<List<AlbumFollow>> getAll();
}
