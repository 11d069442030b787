/*
 * Passes saves and reads of external links straight to the database's DAO, with no caching or
 * mapping.
 */
package jp.co.bravoro.alligatorxx.modules.external_link.data

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.database.Database

import kotlinx.coroutines.flow.Flow

class ExternalLinkRepository @Inject constructor(
    private val database: Database
) {
    suspend fun save(externalLinks: List<ExternalLink>) {
        database.externalLinkDao.save(externalLinks)
    }

    /**
     * Room makes this Flow emit again whenever the ExternalLink table changes.
     */
    fun get(): Flow<List<ExternalLink>> = database.externalLinkDao.get()
}
