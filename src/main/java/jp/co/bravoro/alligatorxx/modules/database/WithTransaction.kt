/*
 * Injectable wrapper that runs a suspend block inside one Room transaction on Database.
 */
package jp.co.bravoro.alligatorxx.modules.database

import androidx.room.withTransaction

import javax.inject.Inject

class WithTransaction @Inject constructor(
    private val database: Database
) {
    suspend operator fun invoke(block: suspend () -> Unit) {
        database.withTransaction {
            block()
        }
    }
}
