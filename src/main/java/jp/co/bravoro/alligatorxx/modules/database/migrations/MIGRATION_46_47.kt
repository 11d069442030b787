/*
 * Adds the shadows table for schema version 47, with a nullable limit_date and a unique index that
 * allows one row per number.
 */
package jp.co.bravoro.alligatorxx.modules.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_46_47 = object : Migration(46, 47) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS shadows (\n" +
                "    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
                "    number INTEGER NOT NULL,\n" +
                "    latitude FLOAT NOT NULL,\n" +
                "    longitude FLOAT NOT NULL,\n" +
                "    view_range INTEGER NOT NULL,\n" +
                "    limit_date INTEGER DEFAULT NULL\n" +
                ")")
        // No IF NOT EXISTS here, unlike the table above, so this statement fails if the index
        // already exists.
        db.execSQL("CREATE UNIQUE INDEX index_shadows_number ON shadows(number)")
    }
}
