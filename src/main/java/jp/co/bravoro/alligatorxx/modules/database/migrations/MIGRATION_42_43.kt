/*
 * Rebuilds the talks table for schema version 43, discarding whatever rows it held and recreating
 * it with one row allowed per public_key.
 */
package jp.co.bravoro.alligatorxx.modules.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_42_43 = object : Migration(42, 43) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Dropping first lets the CREATE below apply the new column set even when an older talks
        // table exists, and IF EXISTS keeps the step from failing when it does not.
        database.execSQL("DROP TABLE IF EXISTS talks")
        database.execSQL("CREATE TABLE IF NOT EXISTS talks (\n" +
                "    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                "    public_key TEXT NOT NULL,\n" +
                "    name TEXT NOT NULL,\n" +
                "    thumbnail INTEGER NOT NULL,\n" +
                "    height INTEGER NOT NULL,\n" +
                "    weight INTEGER NOT NULL,\n" +
                "    age INTEGER NOT NULL,\n" +
                "    country TEXT NOT NULL,\n" +
                "    is_favorite_follower INTEGER NOT NULL,\n" +
                "    is_breeding_follower INTEGER NOT NULL,\n" +
                "    login_at INTEGER NOT NULL,\n" +
                "    date INTEGER NOT NULL,\n" +
                "    message_count INTEGER NOT NULL,\n" +
                "    howling_type INTEGER NOT NULL,\n" +
                "    pinned_at INTEGER\n" +
                ")")
        // Unique on public_key, so each public_key maps to at most one talks row.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_talks_public_key ON talks(public_key)")
    }
}
