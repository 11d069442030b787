/*
 * Thin pass-through from the use cases to the DAO held by the injected Database, covering reads,
 * single or bulk inserts, and deletes.
 */
package jp.co.bravoro.alligatorxx.modules.album.image.data

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.database.Database

import kotlinx.coroutines.flow.Flow

class AlbumImageRepository @Inject constructor(private val database: Database) {
    /**
     * Room re-emits the whole list whenever album_images changes.
     */
    fun get(): Flow<List<AlbumImage>> {
        return database.albumImageDao.get()
    }

    fun insert(albumImage: AlbumImage){
        database.albumImageDao.save(albumImage)
    }

    fun insert(albumImages: List<AlbumImage>){
        database.albumImageDao.save(albumImages)
    }

    /**
     * Deletes local rows only; the server copy is handled by DeleteAlbumImageUseCase.
     */
    suspend fun delete(imageNumber: Int){
        database.albumImageDao.delete(imageNumber)
    }    
    
    /**
     * Clears the whole table; FetchAlbumImageUseCase calls this right before inserting the fresh
     * list.
     */
    suspend fun delete(){
        database.albumImageDao.deleteAll()
    }
}
