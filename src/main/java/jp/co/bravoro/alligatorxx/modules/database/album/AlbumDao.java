/*
 * Contract for saving, deleting and observing album images, with single and batch saves, deletion
 * by image number, and LiveData reads.
 */
package jp.co.bravoro.alligatorxx.modules.database.album;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

public interface AlbumDao {
    void save(AlbumImage albumImage);

    void save(ArrayList<AlbumImage> albumImages);

    void delete(AlbumImage albumImage);

    void deleteAll();

    void delete(int imageNumber);

    LiveData<List<AlbumImage>> getAll();

    LiveData<AlbumImage> find(int imageNumber);
}
