/*
 * Declares the follower-table operations: observing all rows, deleting one, by key or all, saving
 * a list, and updating a row's state.
 */
package jp.co.bravoro.alligatorxx.modules.database.album;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.modules.album.AlbumStatus;

public interface AlbumFollowerDao {
  LiveData<List<AlbumFollower>> getAll();

  void delete(AlbumFollower albumFollower);

  void delete(String publicKey);

  void save(ArrayList<AlbumFollower> albumFollowers);

  void deleteAll();

  void update(String publicKey, AlbumStatus state, String userPublicKey);
}
