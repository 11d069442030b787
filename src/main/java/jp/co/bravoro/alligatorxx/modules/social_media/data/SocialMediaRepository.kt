/*
 * Passes calls straight through to the database's social media DAO. Calling delete before insert
 * gives a full refresh, since insert alone keeps rows that are missing from the new list.
 */
package jp.co.bravoro.alligatorxx.modules.social_media.data

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.database.Database

import kotlinx.coroutines.flow.Flow

class SocialMediaRepository @Inject constructor(
    private val database: Database
){
    suspend fun insert(socialMedia: List<SocialMedia>) {
        database.socialMediaDao.insert(socialMedia)
    }
    fun get(): Flow<List<SocialMedia>> = database.socialMediaDao.get()
    suspend fun delete() {
        database.socialMediaDao.deleteAll()
    }
}
