/*
 * Defines the Room row for the advertisements table, storing the type through
 * AdvertisementTypeConverter and flattening the start and end dates into prefixed columns.
 */
package jp.co.bravoro.alligatorxx.modules.advertisements.data

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import jp.co.bravoro.alligatorxx.modules.database.DateData

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; the prefixes keep
 * the two embedded DateData objects' columns apart.
 */
@Entity(tableName = "advertisements")
data class Advertisement(@PrimaryKey var id: Int = 0,
                         @TypeConverters(AdvertisementTypeConverter::class) var type: AdvertisementType? = null,
                         var file: String = "",
                         var width: Int = 0,
                         var height: Int = 0,
                         @ColumnInfo(name = "promotion_text") var promotionText: String = "",
                         var url: String = "",
                         @Embedded(prefix = "started_") var startedAt: DateData? = null,
                         @Embedded(prefix = "ended_") var endedAt: DateData? = null)
