/*
 * Storage contract for phrases: a nullable full list, an Int-keyed paging source, single or bulk
 * saves, and delete.
 */
package jp.co.bravoro.alligatorxx.modules.message.phrase.data

import androidx.paging.PagingSource

interface PhraseDao {
    suspend fun get(): List<Phrase>?

    fun getPagingSource(): PagingSource<Int, Phrase>

    suspend fun save(phrase: Phrase)

    suspend fun save(phrases: List<Phrase>)

    suspend fun delete()
}
