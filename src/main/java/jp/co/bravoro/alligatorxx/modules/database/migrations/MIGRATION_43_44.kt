/*
 * Adds two new tables for schema version 44, match_histories and match_history_profile_images,
 * without touching existing data. Both statements use IF NOT EXISTS, so a database that already
 * has these tables keeps them as they are.
 */
package jp.co.bravoro.alligatorxx.modules.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_43_44 = object : Migration(43, 44) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS match_histories (\n" +
                "    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                "    public_key TEXT NOT NULL,\n" +
                "    name TEXT NOT NULL,\n" +
                "    country TEXT NOT NULL,\n" +
                "    height INTEGER NOT NULL,\n" +
                "    weight INTEGER NOT NULL,\n" +
                "    age INTEGER NOT NULL,\n" +
                "    thumbnail INTEGER NOT NULL,\n" +
                "    login_at INTEGER NOT NULL,\n" +
                "    distance INTEGER NOT NULL,\n" +
                "    is_favorite_follower INTEGER NOT NULL,\n" +
                "    is_breeding_follower INTEGER NOT NULL,\n" +
                "    howling_type INTEGER NOT NULL,\n" +
                "    user_evaluation TEXT NOT NULL,\n" +
                "    target_evaluation TEXT NOT NULL,\n" +
                "    evaluated_at INTEGER NOT NULL\n" +
                ")")
        // At most one history row per public_key, and a second insert for the same key meets the
        // unique index.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_match_histories_public_key ON match_histories(public_key)")
        // Images are keyed by (public_key, image_number), one row per image slot. is_mask falls
        // back to 0 when an insert omits it, unlike the mask columns in the other image tables
        // here.
        database.execSQL("CREATE TABLE IF NOT EXISTS match_history_profile_images (\n" +
                "    public_key TEXT NOT NULL,\n" +
                "    image_number INTEGER NOT NULL,\n" +
                "    is_mask INTEGER NOT NULL DEFAULT 0,\n" +
                "    file_name TEXT NOT NULL,\n" +
                "    updated_at INTEGER NOT NULL,\n" +
                "    PRIMARY KEY(public_key, image_number)\n" +
                ")")
    }
}
