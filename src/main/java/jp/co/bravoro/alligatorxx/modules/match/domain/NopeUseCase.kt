/*
 * Records a nope for the match user's public key in the local match table, running the database
 * write on the IO dispatcher.
 */
package jp.co.bravoro.alligatorxx.modules.match.domain

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.match.data.MatchUser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NopeUseCase @Inject constructor(
    private val database: Database
) {
    suspend operator fun invoke(matchUser: MatchUser) {
        withContext(Dispatchers.IO) { database.matchDao.nope(matchUser.data.publicKey) }
    }
}
