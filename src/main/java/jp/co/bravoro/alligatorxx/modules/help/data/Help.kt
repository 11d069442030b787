/*
 * Room row in the helps table; ids come from the caller, since autoGenerate is false.
 */
package jp.co.bravoro.alligatorxx.modules.help.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "helps")
data class Help(
    @PrimaryKey(autoGenerate = false)
    val id: Long = 0L,
    val title: String = "",
    val description: String = "",
    val module: String = ""
)
