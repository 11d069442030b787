/*
 * A thin pass-through to the database's shadow DAO. Collectors of shadows see the table again
 * after every clear and save made here.
 */
package jp.co.bravoro.alligatorxx.modules.shadow.data

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.Database

class ShadowRepository @Inject constructor(
    private val database: Database,
) {
    val shadows = database.shadowDao.get()
    suspend fun find(number: Int) = database.shadowDao.find(number)
    suspend fun save(shadow: Shadow) = database.shadowDao.save(shadow)
    suspend fun clear() = database.shadowDao.clear()
}
